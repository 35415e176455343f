/*
 * Assigns fifteen IntergralOrderDetailActivity view fields by id under a source view, and routes
 * the back and copy-code clicks to the activity's onClick. unbind clears the fields and listeners
 * and may be called only once.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;

public class IntergralOrderDetailActivity_ViewBinding implements Unbinder {
  private IntergralOrderDetailActivity target;

  /**
   * The clickable views are held here so that unbind can remove their listeners; the activity
   * keeps no field for them.
   */
  private View ivBackOrderDetail;

  private View tvCopyOrderCode;

  @UiThread
  public IntergralOrderDetailActivity_ViewBinding(IntergralOrderDetailActivity target) {
    // The window's decor view is used as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntergralOrderDetailActivity_ViewBinding(final IntergralOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the stated class, and
    // its message names the field it was for.
    target.tvStatusOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_status_order_detail, "field 'tvStatusOrderDetail'", TextView.class);
    target.tvResiduePayTime = Utils.findRequiredViewAsType(source, R.id.tv_residue_pay_time_order_detail, "field 'tvResiduePayTime'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver_order_detail, "field 'tvReceiver'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address_order_detail, "field 'tvReceiverAddress'", TextView.class);
    target.rvProductsOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_products_order_detail, "field 'rvProductsOrderDetail'", MyRecyclerView.class);
    target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tvProductMoney'", TextView.class);
    target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money, "field 'tvFreightMoney'", TextView.class);
    target.tvIntergralAmount = Utils.findRequiredViewAsType(source, R.id.tv_intergral_amount, "field 'tvIntergralAmount'", TextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'tvActualPay'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPlaceOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_place_order_time, "field 'tvPlaceOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvStudyCenterIntegralOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_study_center_integral_order_detail, "field 'tvStudyCenterIntegralOrderDetail'", TextView.class);
    target.tvRemarkIntegralOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_remark_integral_order_detail, "field 'tvRemarkIntegralOrderDetail'", TextView.class);
    // The text "method 'onClick'" is used only in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back_order_detail, "method 'onClick'");
    ivBackOrderDetail = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling onClick,
    // which applies its own fast-click check too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for the second clickable view, and its own field keeps the
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_code, "method 'onClick'");
    tvCopyOrderCode = view;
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
    IntergralOrderDetailActivity target = this.target;
    // A second call to unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field releases the views, so the activity does not keep using them once
    // unbound.
    target.tvStatusOrderDetail = null;
    target.tvResiduePayTime = null;
    target.tvReceiver = null;
    target.tvReceiverAddress = null;
    target.rvProductsOrderDetail = null;
    target.tvProductMoney = null;
    target.tvFreightMoney = null;
    target.tvIntergralAmount = null;
    target.tvActualPay = null;
    target.tvOrderCode = null;
    target.tvPayType = null;
    target.tvPlaceOrderTime = null;
    target.tvPayTime = null;
    target.tvStudyCenterIntegralOrderDetail = null;
    target.tvRemarkIntegralOrderDetail = null;

    // Each listener is removed before its view reference is dropped, because afterwards the view
    // can no longer be reached to remove it.
    ivBackOrderDetail.setOnClickListener(null);
    ivBackOrderDetail = null;
    tvCopyOrderCode.setOnClickListener(null);
    tvCopyOrderCode = null;
  }
}
