/*
 * Binds the back button of CouponRuleActivity to its onViewClicked method and clears that link in
 * unbind; no fields of the activity are set.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class CouponRuleActivity_ViewBinding implements Unbinder {
  private CouponRuleActivity target;

  private View view2131362463;

  public CouponRuleActivity_ViewBinding(CouponRuleActivity target) {
    // Searches the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CouponRuleActivity_ViewBinding(final CouponRuleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_coupon_rule, "method 'onViewClicked'");
    view2131362463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponRuleActivity target = this.target;
    // Calling unbind twice throws because target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener lets the button stop referencing the activity.
    view2131362463.setOnClickListener(null);
    view2131362463 = null;
  }
}
