/*
 * Fills one card per after-sale order: completion time, order number, reason, item count and total
 * paid, receiver contact details, and a nested list of the order's products. The copy icons and
 * the phone number are registered as child click targets and handled by whatever listener the
 * owning screen sets. A tap on any product row opens the order detail screen.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AfterSale;
import com.mimevia.pttlearn.ui.activity.shopbackground.OrderDetailActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

public class AfterSaleOrderRvAdapter extends BaseQuickAdapter<AfterSale.DataBean.ItemsBean, BaseViewHolder> {
    public AfterSaleOrderRvAdapter(@Nullable List<AfterSale.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_after_sale_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSale.DataBean.ItemsBean item) {
        String time = item.getFinishedTime();
        // With no finished time the text is cleared, so the "成交" suffix never appears alone.
        if (TextUtils.isEmpty(time)) {
            helper.setText(R.id.tv_send_time, "");
        } else {
            helper.setText(R.id.tv_send_time, time + "成交");
        }

        // 订单号
        String orderId = item.getOrderId();
        helper.setText(R.id.tv_order_code, orderId);
        // 售后说明
        helper.setText(R.id.tv_after_sale_tips, "售后说明：" + item.getReasonDetail());
        // 订单商品件数以及总计
        helper.setText(R.id.tv_total_count_price, "共" + item.getProductCount() + "件 实付:¥" + item.getTotalCash());
        // 收货人
        helper.setText(R.id.tv_receiver_name, item.getReceiver());
        // 手机号
        helper.setText(R.id.tv_receiver_phone, item.getReceivePhone());
        // 收货地址
        helper.setText(R.id.tv_receiver_address, item.getReceiveAddress());
        // These ids pass taps to the adapter's item-child click listener, so their handling lives
        // in the screen that owns this adapter.
        helper.addOnClickListener(R.id.iv_copy_order_code);
        helper.addOnClickListener(R.id.iv_copy_address);
        helper.addOnClickListener(R.id.tv_receiver_phone);
        // 订单详情商品以及数量
        MyRecyclerView rvOrderChild = helper.getView(R.id.rv_order_child);
        // A new layout manager and child adapter are made on every bind. They replace the ones
        // left from the item this recycled row showed before.
        rvOrderChild.setLayoutManager(new LinearLayoutManager(mContext));
        List<AfterSale.DataBean.ItemsBean.LstAftersaleProductInfoBean> data = item.getLstAftersaleProductInfo();
        AfterSaleOrderChildRvAdapter adapter = new AfterSaleOrderChildRvAdapter(data);
        rvOrderChild.setAdapter(adapter);

        // orderId comes from the outer item, so every product row in this card opens the same
        // order; the clicked position is not used.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 售后订单详情
                if (!BtnFastClickUtils.isFastClick()) {
                    // When isFastClick reports a rapid repeat tap the launch is skipped. The
                    // detail screen always receives isDealer set to false from here.
                    mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderId", orderId).putExtra("isDealer", false));
                }
            }
        });
    }
}
