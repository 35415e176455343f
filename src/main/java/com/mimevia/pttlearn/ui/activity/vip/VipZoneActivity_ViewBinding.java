/*
 * Connects VipZoneActivity to its layout. It fills the TabLayout and ViewPager fields and sends
 * clicks on the back icon, search bar, message area and coupon text to one onClick, which tells
 * them apart by view id. Each clicked view is kept in its own field so that unbind can remove that
 * listener. Binding happens in the constructor, and unbind reverses it once.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;

public class VipZoneActivity_ViewBinding implements Unbinder {
    private VipZoneActivity target;

    private View view7f0a0312;
    private View view7f0a0551;
    private View view7f0a070b;
    private View view7f0a0da6;

    /**
     * Given only the activity, the decor view of its window becomes the root for all lookups.
     */
    public VipZoneActivity_ViewBinding(VipZoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipZoneActivity_ViewBinding(final VipZoneActivity target, View source) {
        this.target = target;

        View view;
        target.tabVipZone = Utils.findRequiredViewAsType(source, R.id.tab_vip_zone, "field 'tabVipZone'", TabLayout.class);
        target.vpVipZone = Utils.findRequiredViewAsType(source, R.id.vp_vip_zone, "field 'vpVipZone'", ViewPager.class);
        // The four click registrations differ only in id and all share the activity's onClick. A
        // missing id throws here, during construction, rather than when a click happens.
        view = Utils.findRequiredView(source, R.id.iv_back_vip_zone, "method 'onClick'");
        view7f0a0312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_search_vip_buyed, "method 'onClick'");
        view7f0a0551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlt_msg_vip_zone, "method 'onClick'");
        view7f0a070b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch_coupon, "method 'onClick'");
        view7f0a0da6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipZoneActivity target = this.target;
        // A second call finds target null and throws. Clearing the view fields and listeners drops
        // the references from the views back to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabVipZone = null;
        target.vpVipZone = null;

        view7f0a0312.setOnClickListener(null);
        view7f0a0312 = null;
        view7f0a0551.setOnClickListener(null);
        view7f0a0551 = null;
        view7f0a070b.setOnClickListener(null);
        view7f0a070b = null;
        view7f0a0da6.setOnClickListener(null);
        view7f0a0da6 = null;
    }
}
