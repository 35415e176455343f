/*
 * Binds the title, the list and the back-button click of VipZoneCourseListActivity by resource ID,
 * and clears them again on unbind.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class VipZoneCourseListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null to mark the bindings as cleared.
     */
    private VipZoneCourseListActivity target;

    /**
     * The back-button view, kept so unbind can remove its click listener.
     */
    private View view7f09022c;

    public VipZoneCourseListActivity_ViewBinding(VipZoneCourseListActivity target) {
        // Without an explicit source, the views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VipZoneCourseListActivity_ViewBinding(final VipZoneCourseListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the ID is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvTitleVipZoneCourseList = Utils.findRequiredViewAsType(source, R.id.tv_title_vip_zone_course_list, "field 'tvTitleVipZoneCourseList'", TextView.class);
        target.rvVipZoneCourseList = Utils.findRequiredViewAsType(source, R.id.rv_vip_zone_course_list, "field 'rvVipZoneCourseList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_vip_zone_course_list, "method 'onViewClicked'");
        view7f09022c = view;
        // DebouncingOnClickListener forwards clicks to onViewClicked, which adds its own
        // fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VipZoneCourseListActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleVipZoneCourseList = null;
        target.rvVipZoneCourseList = null;

        view7f09022c.setOnClickListener(null);
        view7f09022c = null;
    }
}
