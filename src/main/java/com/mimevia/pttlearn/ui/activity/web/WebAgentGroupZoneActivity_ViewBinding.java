/*
 * Connects WebAgentGroupZoneActivity to its layout. The constructor looks up the web container and
 * title view by id and stores them in the activity's fields. It then attaches debounced click
 * listeners to the back and share icons, and both listeners call onClick, which tells them apart
 * by view id. Every lookup is required, so a missing id makes construction throw. unbind releases
 * all of this once and throws if called again.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WebAgentGroupZoneActivity_ViewBinding implements Unbinder {
    private WebAgentGroupZoneActivity target;

    private View viewBack;
    private View viewShare;

    public WebAgentGroupZoneActivity_ViewBinding(WebAgentGroupZoneActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public WebAgentGroupZoneActivity_ViewBinding(final WebAgentGroupZoneActivity target, View source) {
        this.target = target;

        View view;
        // The description string only names the target in the exception thrown when the id is
        // missing or has the wrong type.
        target.lltAgentWebContainer = Utils.findRequiredViewAsType(source, R.id.llt_agent_web_container, "field 'lltAgentWebContainer'", LinearLayout.class);
        target.tvTitleAgentWebGroupZone = Utils.findRequiredViewAsType(source, R.id.tv_title_agent_web_group_zone, "field 'tvTitleAgentWebGroupZone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_web_group_zone, "method 'onClick'");
        // Kept so unbind can detach the listener later.
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_group_zone, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WebAgentGroupZoneActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching fields that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lltAgentWebContainer = null;
        target.tvTitleAgentWebGroupZone = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
