/*
 * Connects WatchCouponDetailActivity to its layout: the constructor finds each view by id, assigns
 * it to the activity's fields, and hooks the use button and back icon to the activity's onClick
 * through debouncing listeners. unbind clears the fields and listeners and throws if called a
 * second time.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WatchCouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is what makes a repeat unbind throw.
   */
  private WatchCouponDetailActivity target;

  private View tvToUseCouponDetailView;

  private View ivBackWatchCouponDetailView;

  public WatchCouponDetailActivity_ViewBinding(WatchCouponDetailActivity target) {
    // Searches from the window's decor view, which holds the content from setContentView, so
    // binding must come after that call, as the activity does.
    this(target, target.getWindow().getDecorView());
  }

  public WatchCouponDetailActivity_ViewBinding(final WatchCouponDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rltBgCouponDetail = Utils.findRequiredViewAsType(source, R.id.rlt_bg_coupon_detail, "field 'rltBgCouponDetail'", RelativeLayout.class);
    target.tvNameCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_name_coupon_detail, "field 'tvNameCouponDetail'", TextView.class);
    target.tvAmountCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_amount_coupon_detail, "field 'tvAmountCouponDetail'", TextView.class);
    target.tvTypeCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_type_coupon_detail, "field 'tvTypeCouponDetail'", TextView.class);
    target.tvValidDateCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_valid_date_coupon_detail, "field 'tvValidDateCouponDetail'", TextView.class);
    target.tvRemarkCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_remark_coupon_detail, "field 'tvRemarkCouponDetail'", TextView.class);
    // The use button is needed both as a field and a click source, so one lookup serves both and
    // the cast checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_to_use_coupon_detail, "field 'tvToUseCouponDetail' and method 'onClick'");
    target.tvToUseCouponDetail = Utils.castView(view, R.id.tv_to_use_coupon_detail, "field 'tvToUseCouponDetail'", TextView.class);
    tvToUseCouponDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field; only its view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back_watch_coupon_detail, "method 'onClick'");
    ivBackWatchCouponDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WatchCouponDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBgCouponDetail = null;
    target.tvNameCouponDetail = null;
    target.tvAmountCouponDetail = null;
    target.tvTypeCouponDetail = null;
    target.tvValidDateCouponDetail = null;
    target.tvRemarkCouponDetail = null;
    target.tvToUseCouponDetail = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    tvToUseCouponDetailView.setOnClickListener(null);
    tvToUseCouponDetailView = null;
    ivBackWatchCouponDetailView.setOnClickListener(null);
    ivBackWatchCouponDetailView = null;
  }
}
