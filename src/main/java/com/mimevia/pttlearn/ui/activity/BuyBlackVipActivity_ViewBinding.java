/*
 * Binds the purchase screen's five views to the activity's fields. It routes clicks on the buy
 * button, the back image and the coupon row to the single onClick(View), which tells them apart by
 * id. The buy button is both a field and a click source, so it is looked up once and then cast.
 * Each of the three click views is kept in a field so unbind can detach its listener. unbind
 * clears the target first and throws if called again.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class BuyBlackVipActivity_ViewBinding implements Unbinder {
  private BuyBlackVipActivity target;

  private View view2131364198;

  private View view2131362452;

  private View view2131363613;

  public BuyBlackVipActivity_ViewBinding(BuyBlackVipActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BuyBlackVipActivity_ViewBinding(final BuyBlackVipActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_title_buy_course, "field 'tvTitleBuyCourse'", TextView.class);
    target.ivLogoBuyCourse = Utils.findRequiredViewAsType(source, R.id.iv_logo_buy_course, "field 'ivLogoBuyCourse'", ImageView.class);
    target.tvAmountBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_amount_buy_course, "field 'tvAmountBuyCourse'", TextView.class);
    // The message names both the field and the method, since this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_buy_course_btn, "field 'tvBuyCourseBtn' and method 'onClick'");
    // Checks that the view already found is a TextView, instead of looking it up a second time.
    target.tvBuyCourseBtn = Utils.castView(view, R.id.tv_buy_course_btn, "field 'tvBuyCourseBtn'", TextView.class);
    view2131364198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view on lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    target.tvAmountSelectedCoupon = Utils.findRequiredViewAsType(source, R.id.tv_amount_selected_coupon, "field 'tvAmountSelectedCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_buy_course, "method 'onClick'");
    view2131362452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_select_coupon_buy_special, "method 'onClick'");
    view2131363613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyBlackVipActivity target = this.target;
    // A second unbind call throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBuyCourse = null;
    target.ivLogoBuyCourse = null;
    target.tvAmountBuyCourse = null;
    target.tvBuyCourseBtn = null;
    target.tvAmountSelectedCoupon = null;

    // Removing each listener lets go of the anonymous listeners, which hold the activity through
    // the final target.
    view2131364198.setOnClickListener(null);
    view2131364198 = null;
    view2131362452.setOnClickListener(null);
    view2131362452 = null;
    view2131363613.setOnClickListener(null);
    view2131363613 = null;
  }
}
