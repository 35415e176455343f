/*
 * Connects OrderDetailActivity's view fields to the views in its layout and sends taps on six
 * views to the activity's single onClick(View) handler. The constructor looks up each id under a
 * source view and keeps each clickable view in its own field. unbind undoes both steps. It must
 * run at most once after construction: it nulls every target field and detaches every listener,
 * and a second call throws because the target reference is already gone.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;

/**
 * @description:  订单详情页面ViewBinding
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, which unbind checks
   * before doing anything.
   */
  private OrderDetailActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its click listener later,
   * even after the target's fields are nulled.
   */
  private View view7f0a0980;

  private View view7f0a09ad;

  private View view7f0a0c78;

  private View view7f0a0522;

  private View view7f0a02dc;

  private View view7f0a09d2;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws if the id is not found under source or the view is not of
   * the given class. The description string only names the binding in that error message.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.tvStatusOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_status_order_detail, "field 'tvStatusOrderDetail'", TextView.class);
    target.tvResiduePayTime = Utils.findRequiredViewAsType(source, R.id.tv_residue_pay_time_order_detail, "field 'tvResiduePayTime'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver_order_detail, "field 'tvReceiver'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address_order_detail, "field 'tvReceiverAddress'", TextView.class);
    target.tvAccumulatedBuyTimes = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_buy_times, "field 'tvAccumulatedBuyTimes'", TextView.class);
    target.tvAccumulatedUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_use_money, "field 'tvAccumulatedUseMoney'", TextView.class);
    target.rvProductsOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_products_order_detail, "field 'rvProductsOrderDetail'", MyRecyclerView.class);
    target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tvProductMoney'", TextView.class);
    target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money, "field 'tvFreightMoney'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'tvActualPay'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPlaceOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_place_order_time, "field 'tvPlaceOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.rltConfirmOrSendOrder = Utils.findRequiredViewAsType(source, R.id.rlt_confirm_or_send_order, "field 'rltConfirmOrSendOrder'", RelativeLayout.class);
    target.lltConfirmOrder = Utils.findRequiredViewAsType(source, R.id.llt_confirm_order, "field 'lltConfirmOrder'", LinearLayout.class);
    // Views that are both a field and a click target are found once as plain Views, then cast to
    // the field type, so the stored field and the listener share one instance. The description
    // names both bindings, so an error says which one failed.
    view7f0a0980 = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = Utils.castView(view7f0a0980, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    // DebouncingOnClickListener drops further taps that arrive in quick succession before passing
    // a click to doClick, so a double tap on cancel does not reach onClick twice.
    view7f0a0980.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick(View), so the activity must tell the
        // sources apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    view7f0a09ad = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'tvConfirmOrder' and method 'onClick'");
    target.tvConfirmOrder = Utils.castView(view7f0a09ad, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
    view7f0a09ad.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0a0c78 = Utils.findRequiredView(source, R.id.tv_send_goods, "field 'tvSendGoods' and method 'onClick'");
    target.tvSendGoods = Utils.castView(view7f0a0c78, R.id.tv_send_goods, "field 'tvSendGoods'", TextView.class);
    view7f0a0c78.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0a0522 = Utils.findRequiredView(source, R.id.llt_logistic_order_detail, "field 'lltLogisticOrderDetail' and method 'onClick'");
    target.lltLogisticOrderDetail = Utils.castView(view7f0a0522, R.id.llt_logistic_order_detail, "field 'lltLogisticOrderDetail'", LinearLayout.class);
    view7f0a0522.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLogisticsTrack = Utils.findRequiredViewAsType(source, R.id.tv_logistics_order_detail, "field 'tvLogisticsTrack'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time_order_detail, "field 'tvLogisticsTime'", TextView.class);
    target.tvPlaceOrderPersonDetail = Utils.findRequiredViewAsType(source, R.id.tv_place_order_person_detail, "field 'tvPlaceOrderPersonDetail'", TextView.class);
    target.tvStudyCenterOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_study_center_order_detail, "field 'tvStudyCenterOrderDetail'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    // The back and copy views only get click handling: no target field is set for them, and they
    // are kept here only so their listeners can be detached.
    view7f0a02dc = Utils.findRequiredView(source, R.id.iv_back_order_detail, "method 'onClick'");
    view7f0a02dc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0a09d2 = Utils.findRequiredView(source, R.id.tv_copy_order_code, "method 'onClick'");
    view7f0a09d2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is copied and nulled before any clearing, so a repeated unbind hits the guard
    // instead of clearing twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to views it can no longer use
    // after unbinding.
    target.tvStatusOrderDetail = null;
    target.tvResiduePayTime = null;
    target.tvReceiver = null;
    target.tvReceiverAddress = null;
    target.tvAccumulatedBuyTimes = null;
    target.tvAccumulatedUseMoney = null;
    target.rvProductsOrderDetail = null;
    target.tvProductMoney = null;
    target.tvFreightMoney = null;
    target.tvCouponAmount = null;
    target.tvActualPay = null;
    target.tvOrderCode = null;
    target.tvPayType = null;
    target.tvPlaceOrderTime = null;
    target.tvPayTime = null;
    target.tvSendTime = null;
    target.rltConfirmOrSendOrder = null;
    target.lltConfirmOrder = null;
    target.tvCancelOrder = null;
    target.tvConfirmOrder = null;
    target.tvSendGoods = null;
    target.lltLogisticOrderDetail = null;
    target.tvLogisticsTrack = null;
    target.tvLogisticsTime = null;
    target.tvPlaceOrderPersonDetail = null;
    target.tvStudyCenterOrderDetail = null;
    target.tvOrderRemark = null;

    // Listeners are removed before the references are dropped, so a late tap on a still-attached
    // view can no longer call into the target.
    view7f0a0980.setOnClickListener(null);
    view7f0a0980 = null;
    view7f0a09ad.setOnClickListener(null);
    view7f0a09ad = null;
    view7f0a0c78.setOnClickListener(null);
    view7f0a0c78 = null;
    view7f0a0522.setOnClickListener(null);
    view7f0a0522 = null;
    view7f0a02dc.setOnClickListener(null);
    view7f0a02dc = null;
    view7f0a09d2.setOnClickListener(null);
    view7f0a09d2 = null;
  }
}
