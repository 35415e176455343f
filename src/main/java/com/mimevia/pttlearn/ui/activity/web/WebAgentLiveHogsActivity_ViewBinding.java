/*
 * Connects WebAgentLiveHogsActivity to its layout. The constructor finds the required web
 * container and title view by id and stores them in the activity's fields. It then wires the back
 * and share icons to debounced listeners that both call the activity's onClick with the clicked
 * view. A missing id throws during construction. unbind drops the target, nulls those fields and
 * detaches both listeners, throwing if bindings were already cleared.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WebAgentLiveHogsActivity_ViewBinding implements Unbinder {
    private WebAgentLiveHogsActivity target;

    private View viewBack;
    private View viewShare;

    public WebAgentLiveHogsActivity_ViewBinding(WebAgentLiveHogsActivity target) {
        // Binding from the decor view requires setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    public WebAgentLiveHogsActivity_ViewBinding(final WebAgentLiveHogsActivity target, View source) {
        this.target = target;

        View view;
        target.lltAgentWebContainer = Utils.findRequiredViewAsType(source, R.id.llt_agent_web_container, "field 'lltAgentWebContainer'", LinearLayout.class);
        // The field keeps the group-zone name but is bound to the live-hogs title id.
        target.tvTitleAgentWebGroupZone = Utils.findRequiredViewAsType(source, R.id.tv_title_agent_web_live_hogs, "field 'tvTitleAgentWebGroupZone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_web_live_hogs, "method 'onClick'");
        // Stored so unbind can detach the listener later.
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_live_hogs, "method 'onClick'");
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
        WebAgentLiveHogsActivity target = this.target;
        // Nulling target before the other fields turns any repeat unbind into this exception.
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
