/*
 * Connects PttOwnOrderActivity's tab layout and pager fields and its back button's click to
 * onClick(View). ButterKnife.bind(this) in the activity creates it with the decor view as search
 * root. unbind clears everything once, and a second call throws.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;

/**
 * @description:  自有订单列表的ViewBinding
 */
public class PttOwnOrderActivity_ViewBinding implements Unbinder {
  private PttOwnOrderActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f0a02e4;

  public PttOwnOrderActivity_ViewBinding(PttOwnOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both fields are required: a missing id or a view of another type throws here, before the
   * activity's initData runs.
   */
  public PttOwnOrderActivity_ViewBinding(final PttOwnOrderActivity target, View source) {
    this.target = target;

    target.tabPttOwnOrder = Utils.findRequiredViewAsType(source, R.id.tab_ptt_own_order, "field 'tabPttOwnOrder'", TabLayout.class);
    target.vpPttOwnOrder = Utils.findRequiredViewAsType(source, R.id.vp_ptt_own_order, "field 'vpPttOwnOrder'", ViewPager.class);
    view7f0a02e4 = Utils.findRequiredView(source, R.id.iv_back_ptt_own_order, "method 'onClick'");
    view7f0a02e4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PttOwnOrderActivity target = this.target;
    // this.target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabPttOwnOrder = null;
    target.vpPttOwnOrder = null;

    view7f0a02e4.setOnClickListener(null);
    view7f0a02e4 = null;
  }
}
