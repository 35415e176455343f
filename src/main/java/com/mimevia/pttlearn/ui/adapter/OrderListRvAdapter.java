/*
 * Fills each order-list row from an order item: a coloured status label, the send or finish time,
 * buyer and delivery details, and a nested list of the order's products. The dealer flag given at
 * construction decides whether rows waiting for review or shipment show confirm/cancel or ship
 * buttons. Those buttons, the copy icons and the phone text are registered as child clicks, so the
 * hosting screen's child-click listener handles them. Tapping any product in the nested list opens
 * the order detail screen with the order id and the dealer flag.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.Order;
import com.mimevia.pttlearn.ui.activity.shopbackground.OrderDetailActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

public class OrderListRvAdapter extends BaseQuickAdapter<Order.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; it changes which action buttons appear and is passed on to
     * the detail screen.
     */
    private boolean isDealer;

    public OrderListRvAdapter(List<Order.DataBean.ItemsBean> data, boolean isDealer) {
        super(R.layout.item_rv_order_list, data);
        this.isDealer = isDealer;
    }

    @Override
    protected void convert(BaseViewHolder helper, Order.DataBean.ItemsBean item) {
        // Rows are recycled, so the time text is cleared first; only states 2 and 3 write a new
        // value below.
        helper.setText(R.id.tv_send_time, "");
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        //显示学习中心
        TextView tvStudyCenter = helper.getView(R.id.tv_study_center_order_list_item);
        String studyCenter = item.getStudyCenter();
        // A null or empty centre hides the label; otherwise it shows with a prefix, so a recycled
        // row never keeps another order's centre.
        if(TextUtils.isEmpty(studyCenter)){
            tvStudyCenter.setVisibility(View.GONE);
        }else{
            tvStudyCenter.setVisibility(View.VISIBLE);
            tvStudyCenter.setText("学习中心: "+studyCenter);
        }

        // States 4 and 5 both show as cancelled. A value outside 0–6 leaves the status text and
        // colour as the layout or an earlier bind set them.
        int orderState = item.getOrderState();
        if (orderState == 0) {//待付款
            tvOrderStatus.setText("待付款");
            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if (orderState == 1) {//待审单
            tvOrderStatus.setText("待审单");
            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else if (orderState == 2) {//已发货
            tvOrderStatus.setText("已发货");
            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
            // For example, a send time of "2-3" gives "2-3发货", and state 3 builds "…成交" the same
            // way from the finish time.
            helper.setText(R.id.tv_send_time, item.getSendTime() + "发货");
        } else if (orderState == 3) {//交易成功
            tvOrderStatus.setText("交易成功");
            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.greenBtn));
            helper.setText(R.id.tv_send_time, item.getFinishedTime() + "成交");
        } else if (orderState == 4) {//已取消
            tvOrderStatus.setText("已取消");
            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if (orderState == 5) { //已取消
            tvOrderStatus.setText("已取消");
            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if (orderState == 6) { //待发货
            tvOrderStatus.setText("待发货");
            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
        }

        //经销商：显示确认订单
        RelativeLayout rltConfirmOrSendOrder = helper.getView(R.id.rlt_confirm_or_send_order);
        LinearLayout lltConfirmOrder = helper.getView(R.id.llt_confirm_order);
        TextView tvSendGoods = helper.getView(R.id.tv_send_goods);

        // Only state 1 (review) and state 6 (awaiting shipment) can show the action bar, and only
        // when the adapter was built for a dealer. Every other case hides the whole bar.
        if (orderState == 1) { //待确认
            if (isDealer) { //经销商登录
                rltConfirmOrSendOrder.setVisibility(View.VISIBLE);
                lltConfirmOrder.setVisibility(View.VISIBLE); //确认按钮显示
                tvSendGoods.setVisibility(View.GONE); //发货按钮隐藏
                helper.addOnClickListener(R.id.tv_cancel_order); //取消确认
                helper.addOnClickListener(R.id.tv_confirm_order); //确认
            } else {
                rltConfirmOrSendOrder.setVisibility(View.GONE);
            }
        } else if (orderState == 6) { //待发货
            if (isDealer) { //经销商登录
                rltConfirmOrSendOrder.setVisibility(View.VISIBLE);
                // The confirm group and the ship button share one bar, so each branch sets both of
                // them; a recycled row then never shows the wrong one.
                lltConfirmOrder.setVisibility(View.GONE); //确认按钮隐藏
                tvSendGoods.setVisibility(View.VISIBLE); //发货按钮显示
                helper.addOnClickListener(R.id.tv_send_goods); //发货
            } else {
                rltConfirmOrSendOrder.setVisibility(View.GONE);
            }
        } else {
            rltConfirmOrSendOrder.setVisibility(View.GONE);
        }
        // Final so the nested list's click listener below can capture it.
        final String orderId = item.getOrderId();
        helper.setText(R.id.tv_order_code, orderId);
        // For example, 3 products, a cash total of 120 and postage of 10 give "共3件 实付:¥120
        // 运费:¥10". Each number is printed with its getter's default string form.
        helper.setText(R.id.tv_total_count_price, "共" + item.getProductCount() +
                "件 实付:¥" + item.getTotalCash() + " 运费:¥" + item.getPostageAmount());
        helper.setText(R.id.tv_receiver_name, item.getReceiver());
        helper.setText(R.id.tv_receiver_phone, item.getReceivePhone());
        helper.setText(R.id.tv_receiver_address, item.getReceiveAddress());
        // A null remark shows only the prefix rather than the word "null".
        helper.setText(R.id.tv_order_remark_order_list_item, "订单备注:" + (item.getRemark() == null ? "" : item.getRemark()));

        //一键复制订单号、收货地址，点击电话
        helper.addOnClickListener(R.id.iv_copy_order_code);
        helper.addOnClickListener(R.id.iv_copy_address);
        helper.addOnClickListener(R.id.tv_receiver_phone);

        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the previous order's products.
        MyRecyclerView rv = helper.getView(R.id.rv_order_child);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        List<Order.DataBean.ItemsBean.LstMyOrderAllProductBean> childData = item.getLstMyOrderAllProduct();
        OrderChildRvAdapter childAdapter = new OrderChildRvAdapter(childData);
        rv.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Quick repeated taps are dropped, so only one detail screen starts.
                if (!BtnFastClickUtils.isFastClick())
                    //跳转订单详情
                    mContext.startActivity(new Intent(mContext, OrderDetailActivity.class)
                            .putExtra("orderId", orderId).putExtra("isDealer", isDealer));

            }
        });
    }
}
