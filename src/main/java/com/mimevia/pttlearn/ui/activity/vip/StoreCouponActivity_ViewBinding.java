/*
 * Connects StoreCouponActivity to its layout. It fills the activity's tab strip and ViewPager2
 * fields and sends clicks on the back icon and the exchange-coupon text to the activity's onClick.
 * Each clicked view is kept in its own field so that unbind can detach its listener later, and
 * unbind may run only once per binding.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;

public class StoreCouponActivity_ViewBinding implements Unbinder {
    private StoreCouponActivity target;

    private View view7f0a02fb;
    private View view7f0a0a6d;

    /**
     * Uses the decor view of the activity's window as the root for every required-view lookup.
     */
    public StoreCouponActivity_ViewBinding(StoreCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreCouponActivity_ViewBinding(final StoreCouponActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception that names the field or method when the id is absent,
        // and a typed lookup also throws when the view has another type.
        target.tabLayoutStoreCoupon = Utils.findRequiredViewAsType(source, R.id.tab_layout_store_coupon, "field 'tabLayoutStoreCoupon'", TabLayout.class);
        target.vpStoreCoupon = Utils.findRequiredViewAsType(source, R.id.vp_store_coupon, "field 'vpStoreCoupon'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.iv_back_store_coupon, "method 'onClick'");
        view7f0a02fb = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange_coupon, "method 'onClick'");
        view7f0a0a6d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreCouponActivity target = this.target;
        // A second call finds target null and throws. Removing the listeners and clearing the
        // fields drops the references from the views back to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayoutStoreCoupon = null;
        target.vpStoreCoupon = null;

        view7f0a02fb.setOnClickListener(null);
        view7f0a02fb = null;
        view7f0a0a6d.setOnClickListener(null);
        view7f0a0a6d = null;
    }
}
