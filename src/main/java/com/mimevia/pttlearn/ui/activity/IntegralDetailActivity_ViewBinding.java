/*
 * Connects IntegralDetailActivity to its layout. The constructor finds the total TextView, the
 * TabLayout and the ViewPager under the given root and stores them into the activity's fields. It
 * sends clicks on the back and rule buttons to onViewClicked(View). Each clickable view is kept in
 * a field so unbind can later detach its listener. unbind clears the fields and listeners, and
 * calling it twice throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  private View view7f0a02bf;

  private View view7f0a0adc;

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type causes a failure whose message names the field.
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    target.tabIntegralDetail = Utils.findRequiredViewAsType(source, R.id.tab_integral_detail, "field 'tabIntegralDetail'", TabLayout.class);
    target.vpIntegralDetail = Utils.findRequiredViewAsType(source, R.id.vp_integral_detail, "field 'vpIntegralDetail'", ViewPager.class);
    // Both buttons share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back_integral_detail, "method 'onViewClicked'");
    view7f0a02bf = view;
    // The debouncing wrapper filters quick repeat clicks before the activity's own fast-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_rule, "method 'onViewClicked'");
    view7f0a0adc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyIntegral = null;
    target.tabIntegralDetail = null;
    target.vpIntegralDetail = null;

    // Listeners are removed before the stored views are dropped, so the detached views no longer
    // hold the activity through their listeners.
    view7f0a02bf.setOnClickListener(null);
    view7f0a02bf = null;
    view7f0a0adc.setOnClickListener(null);
    view7f0a0adc = null;
  }
}
