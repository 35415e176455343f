/*
 * Binds one withdrawal record per row, with a channel label chosen from the record's out type, the
 * withdrawn amount and the creation time. Rows are built inside each month group's nested list.
 */
package com.mimevia.pttlearn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CashLogs;

import java.util.List;

public class BillingDetailChildRvAdapter extends BaseQuickAdapter<CashLogs.DataBean.CashoutlogMonthBean, BaseViewHolder> {

    public BillingDetailChildRvAdapter(List<CashLogs.DataBean.CashoutlogMonthBean> data) {
        super(R.layout.item_rv_billing_detail_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashLogs.DataBean.CashoutlogMonthBean item) {
        //outType：1银行卡，3订单系统
        String outType = item.getOutType();
        // Only codes 1 and 3 set the label. Any other code leaves the view's existing text, which
        // on a recycled row belongs to another record.
        if ("1".equals(outType)) {
            helper.setText(R.id.tv_order_code_detail_child_item, "余额提现-银行卡");
        } else if ("3".equals(outType)) {
            helper.setText(R.id.tv_order_code_detail_child_item, "余额提现-订单系统");
        }
        //提现金额
        helper.setText(R.id.tv_amount_detail_child_item, item.getCashAmount());
        //提现时间
        helper.setText(R.id.tv_buyer_and_time, item.getCreateTime());
    }
}
