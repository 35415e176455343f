/*
 * Connects PttOwnOrderDetailActivity's fields to views found under a root view, and routes taps on
 * the back and copy views to the activity's onClick. The constructor looks up each view by id and
 * assigns it to the matching field. It then attaches debouncing listeners to the two clickable
 * views and keeps those views so they can be released later. unbind reverses all of this and may
 * run only once.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;

public class PttOwnOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Setting it to null there is what marks the bindings as
     * cleared.
     */
    private PttOwnOrderDetailActivity target;

    /**
     * The two clickable views are kept only so that unbind can remove their listeners.
     */
    private View view7f0a02dc;
    private View view7f0a09d2;

    public PttOwnOrderDetailActivity_ViewBinding(PttOwnOrderDetailActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView has
        // attached the layout.
        this(target, target.getWindow().getDecorView());
    }

    public PttOwnOrderDetailActivity_ViewBinding(final PttOwnOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // type. The quoted text names the field in that error message.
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
        target.tvStudyCenterOwnOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_study_center_own_order_detail, "field 'tvStudyCenterOwnOrderDetail'", TextView.class);
        target.tvOrderRemarkOwnOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_remark_own_order_detail, "field 'tvOrderRemarkOwnOrderDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_order_detail, "method 'onClick'");
        view7f0a02dc = view;
        // The debouncing listener filters out rapid repeat taps before forwarding the view to the
        // activity's shared onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_order_code, "method 'onClick'");
        view7f0a09d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PttOwnOrderDetailActivity target = this.target;
        // A second unbind fails fast because target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the view tree.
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
        target.tvStudyCenterOwnOrderDetail = null;
        target.tvOrderRemarkOwnOrderDetail = null;

        // Removing each listener also drops the anonymous listener's hold on the activity.
        view7f0a02dc.setOnClickListener(null);
        view7f0a02dc = null;
        view7f0a09d2.setOnClickListener(null);
        view7f0a09d2 = null;
    }
}
