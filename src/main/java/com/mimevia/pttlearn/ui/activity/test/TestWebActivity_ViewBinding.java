/*
 * Connects TestWebActivity's WebView and title text to its fields and sends clicks on the back and
 * share icons to onViewClicked through debounced listeners; unbind reverses all of it.
 */
package com.mimevia.pttlearn.ui.activity.test;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class TestWebActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second call throws.
     */
    private TestWebActivity target;

    /**
     * Neither icon has an activity field, so these saved views are unbind's only handles for
     * removing the listeners.
     */
    private View viewIvBackInviteGift;
    private View viewIvShareInviteGift;

    public TestWebActivity_ViewBinding(TestWebActivity target) {
        // Searches from the decor view, so both ids must exist in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public TestWebActivity_ViewBinding(final TestWebActivity target, View source) {
        this.target = target;

        View view;
        target.webViewInviteGift = Utils.findRequiredViewAsType(source, R.id.web_view_invite_gift, "field 'webViewInviteGift'", WebView.class);
        target.tvTitleInviteGift = Utils.findRequiredViewAsType(source, R.id.tv_title_invite_gift, "field 'tvTitleInviteGift'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_invite_gift, "method 'onViewClicked'");
        viewIvBackInviteGift = view;
        // Each listener captures target, which is why unbind must clear both listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_invite_gift, "method 'onViewClicked'");
        viewIvShareInviteGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TestWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewInviteGift = null;
        target.tvTitleInviteGift = null;

        viewIvBackInviteGift.setOnClickListener(null);
        viewIvBackInviteGift = null;
        viewIvShareInviteGift.setOnClickListener(null);
        viewIvShareInviteGift = null;
    }
}
