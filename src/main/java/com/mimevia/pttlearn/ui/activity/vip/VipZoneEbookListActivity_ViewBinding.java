/*
 * Binds the title, the list and the back button of VipZoneEbookListActivity through the
 * course-list view IDs, and clears them again on unbind.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class VipZoneEbookListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null to mark the bindings as cleared.
     */
    private VipZoneEbookListActivity target;

    /**
     * The back-button view, kept so unbind can remove its click listener.
     */
    private View view7f09022c;

    public VipZoneEbookListActivity_ViewBinding(VipZoneEbookListActivity target) {
        // Without an explicit source, the views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VipZoneEbookListActivity_ViewBinding(final VipZoneEbookListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the ID is missing or the type differs; the quoted text names the
        // field in the error.
        target.tvTitleVipZoneEbookList = Utils.findRequiredViewAsType(source, R.id.tv_title_vip_zone_course_list, "field 'tvTitleVipZoneEbookList'", TextView.class);
        target.rvVipZoneEbookList = Utils.findRequiredViewAsType(source, R.id.rv_vip_zone_course_list, "field 'rvVipZoneEbookList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_vip_zone_course_list, "method 'onViewClicked'");
        view7f09022c = view;
        // Clicks are forwarded to onViewClicked, which also checks for fast clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VipZoneEbookListActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleVipZoneEbookList = null;
        target.rvVipZoneEbookList = null;

        view7f09022c.setOnClickListener(null);
        view7f09022c = null;
    }
}
