/*
 * Binds SelectCouponActivity's coupon list and empty-state text, and routes the back button to the
 * activity's onClick. The constructor must run after the layout is set, and unbind may run only
 * once.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  private View ivBackSelectCouponView;

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    // Uses the decor view as the root, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws IllegalStateException naming the field.
    target.rvSelectCoupon = Utils.findRequiredViewAsType(source, R.id.rv_select_coupon, "field 'rvSelectCoupon'", RecyclerView.class);
    target.tvNoCanUseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_no_can_use_coupon, "field 'tvNoCanUseCoupon'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_select_coupon, "method 'onClick'");
    ivBackSelectCouponView = view;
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
    SelectCouponActivity target = this.target;
    // A second call to unbind throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectCoupon = null;
    target.tvNoCanUseCoupon = null;

    // Clearing the listener frees the inner class that holds the activity.
    ivBackSelectCouponView.setOnClickListener(null);
    ivBackSelectCouponView = null;
  }
}
