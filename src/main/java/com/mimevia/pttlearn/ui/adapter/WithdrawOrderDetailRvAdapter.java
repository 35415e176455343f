/*
 * Binds one withdrawal record to a row showing three things: the paid amount, the order id after a
 * "订单号:" label, and a line naming the receiver. The finish time is added to that line only when
 * one is present.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CashOutLogBean;

import java.util.List;

public class WithdrawOrderDetailRvAdapter extends BaseQuickAdapter<CashOutLogBean.DataBean.ItemsBean, BaseViewHolder> {

    public WithdrawOrderDetailRvAdapter(List<CashOutLogBean.DataBean.ItemsBean> dataList){
        super(R.layout.item_rv_withdraw_order_detail,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashOutLogBean.DataBean.ItemsBean item) {
        //提现额度
        helper.setText(R.id.tv_amount_withdraw_order_detail_item,item.getPayedAmount());
        //订单号
        helper.setText(R.id.tv_order_code_withdraw_order_detail_item,"订单号:" + item.getOrderId());
        String finishedTime = item.getFinishedTime();
        //转账时间和转账人
        if (TextUtils.isEmpty(finishedTime)) {
            helper.setText(R.id.tv_name_and_time_withdraw_order_detail_item,item.getReciever());
        }else{
            helper.setText(R.id.tv_name_and_time_withdraw_order_detail_item,item.getReciever() + " " + finishedTime + "完成");
        }
    }
}
