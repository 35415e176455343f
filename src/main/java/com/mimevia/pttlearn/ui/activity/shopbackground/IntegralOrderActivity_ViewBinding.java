/*
 * Connects IntegralOrderActivity's tab layout and pager fields, and its back-button click, to
 * views found by id under a source view. unbind undoes this and may be called only once.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;

public class IntegralOrderActivity_ViewBinding implements Unbinder {
  private IntegralOrderActivity target;

  private View ivBackIntegralOrder;

  @UiThread
  public IntegralOrderActivity_ViewBinding(IntegralOrderActivity target) {
    // The window's decor view is used as the root, so the ids are searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderActivity_ViewBinding(final IntegralOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and its message
    // names the field it was for.
    target.tabIntegralOrder = Utils.findRequiredViewAsType(source, R.id.tab_integral_order, "field 'tabIntegralOrder'", TabLayout.class);
    target.vpIntegralOrder = Utils.findRequiredViewAsType(source, R.id.vp_integral_order, "field 'vpIntegralOrder'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_integral_order, "method 'onClick'");
    ivBackIntegralOrder = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onClick, which has its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralOrderActivity target = this.target;
    // A second call to unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIntegralOrder = null;
    target.vpIntegralOrder = null;

    ivBackIntegralOrder.setOnClickListener(null);
    ivBackIntegralOrder = null;
  }
}
