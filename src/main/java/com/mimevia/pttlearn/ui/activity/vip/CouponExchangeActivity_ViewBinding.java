/*
 * Binds CouponExchangeActivity's code input field and gives its back and exchange buttons
 * debounced listeners, both forwarding to the activity's onClick. unbind clears the field and the
 * listeners once, and a second call throws.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class CouponExchangeActivity_ViewBinding implements Unbinder {
  private CouponExchangeActivity target;

  /**
   * These two views are held only so unbind can remove the listeners; neither is exposed as a
   * field of the activity.
   */
  private View view2131362462;

  private View view2131364242;

  public CouponExchangeActivity_ViewBinding(CouponExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponExchangeActivity_ViewBinding(final CouponExchangeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the input is missing from the layout or is not an EditText, so the
    // layout and this class must change together.
    target.etCodeExchangeCoupon = Utils.findRequiredViewAsType(source, R.id.et_code_exchange_coupon, "field 'etCodeExchangeCoupon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_coupon_exchange, "method 'onClick'");
    view2131362462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_exchange_coupon_btn, "method 'onClick'");
    view2131364242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponExchangeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here before it would touch listener views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCodeExchangeCoupon = null;

    view2131362462.setOnClickListener(null);
    view2131362462 = null;
    view2131364242.setOnClickListener(null);
    view2131364242 = null;
  }
}
