/*
 * Binds each order card: study center, a status label and color, the order id, item count and paid
 * total, receiver details, remark, and a nested product list. For every bind, a new
 * PttOwnOrderChildRvAdapter is built over the order's merchandise list. Tapping one of its
 * products opens PttOwnOrderDetailActivity with this order's id. The copy icons and the phone
 * number are registered as child click targets, so the screen that owns this adapter handles those
 * taps.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.PttOwnOrder;
import com.mimevia.pttlearn.ui.activity.shopbackground.PttOwnOrderDetailActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

/**
 * description: 自有商品订单列表
 */
public class PttOwnOrderListRvAdapter extends BaseQuickAdapter<PttOwnOrder.DataBean.ItemsBean, BaseViewHolder> {
    public PttOwnOrderListRvAdapter(List<PttOwnOrder.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_ptt_own_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PttOwnOrder.DataBean.ItemsBean item) {
        // The send time is set to empty on every row.
        helper.setText(R.id.tv_send_time, "");//发货时间
        //学习中心
        TextView studyCenterTv = helper.getView(R.id.tv_study_center_own_order_list_item);
        String learningCenter = item.getStudyCenter();
        // An empty study center hides the view entirely, so the "学习中心: " label never shows without
        // a value.
        if (TextUtils.isEmpty(learningCenter)) {
            studyCenterTv.setVisibility(View.GONE);
        } else {
            studyCenterTv.setVisibility(View.VISIBLE);
            studyCenterTv.setText("学习中心: " + learningCenter);
        }
        TextView orderStatusTv = helper.getView(R.id.tv_order_status);//订单状态
        int state = item.getState();
        // States map as follows: 0 is pending payment (orange), 1 and 6 are awaiting shipment
        // (blue), 2 is shipped (blue), 3 is complete (green), 4 and 5 are cancelled (orange). Any
        // other value leaves the text and color from the order this recycled view showed before.
        if (state == 0) {
            orderStatusTv.setText("待付款");
            orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if (state == 1) {
            orderStatusTv.setText("待发货");
            orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else if (state == 2) {
            orderStatusTv.setText("已发货");
            orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else if (state == 3) {
            orderStatusTv.setText("交易成功");
            orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.greenBtn));
        } else if (state == 4) {
            orderStatusTv.setText("已取消");
            orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if (state == 5) {
            orderStatusTv.setText("已取消");
            orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if (state == 6) {
            orderStatusTv.setText("待发货");
            orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
        // Declared final so the item-click listener below can capture it and send it as the
        // "orderId" extra.
        final String orderId = item.getOrderId();//订单号
        helper.setText(R.id.tv_order_code, orderId);
        // For example, 3 items with 99 paid show as "共3件 实付:¥99".
        helper.setText(R.id.tv_total_count_price, "共" + item.getMerchandiseCount() + "件 实付:¥" + item.getPayedAmount());//商品数量和总价
        helper.setText(R.id.tv_receiver_name, item.getReceiver());//收货人
        helper.setText(R.id.tv_receiver_phone, item.getReceivePhone());//收货人手机号
        helper.setText(R.id.tv_receiver_address, item.getReceiveAddress());//收货人地址
        String remark = item.getRemark();
        // A null remark shows just the label with nothing after it.
        helper.setText(R.id.tv_remark_own_order_list_item, "订单备注:" + (remark == null ? "" : remark));//订单备注
        // These registrations make the copy icons and the phone number report to the adapter's
        // child click listener rather than being handled here.
        helper.addOnClickListener(R.id.iv_copy_order_code);
        helper.addOnClickListener(R.id.iv_copy_address);
        helper.addOnClickListener(R.id.tv_receiver_phone);
        MyRecyclerView childList = helper.getView(R.id.rv_order_child);
        // The nested list gets a new vertical layout manager and adapter on every bind, built from
        // this order's merchandise.
        childList.setLayoutManager(new LinearLayoutManager(mContext));
        List<PttOwnOrder.DataBean.ItemsBean.MerchandiseListBean> merchandiseList = item.getMerchandiseList();
        PttOwnOrderChildRvAdapter pttOwnOrderChildRvAdapter = new PttOwnOrderChildRvAdapter(merchandiseList);
        childList.setAdapter(pttOwnOrderChildRvAdapter);
        pttOwnOrderChildRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen starts only when BtnFastClickUtils.isFastClick returns false,
                // so repeated quick taps don't open it more than once.
                if (!BtnFastClickUtils.isFastClick()) {
                    mContext.startActivity(new Intent(mContext, PttOwnOrderDetailActivity.class)
                            .putExtra("orderId", orderId));
                }

            }
        });
    }
}
