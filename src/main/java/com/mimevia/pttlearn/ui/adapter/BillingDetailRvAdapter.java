/*
 * Binds one month group of withdrawals per row: the month, the total withdrawn that month, and a
 * nested list of that month's records. Tapping a nested record opens the withdrawal detail screen
 * with the record's id and amount, unless the tap comes too fast after a previous one.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CashLogs;
import com.mimevia.pttlearn.ui.activity.shopbackground.WithdrawOrderDetailActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

public class BillingDetailRvAdapter extends BaseQuickAdapter<CashLogs.DataBean, BaseViewHolder> {

    public BillingDetailRvAdapter(List<CashLogs.DataBean> data) {
        super(R.layout.item_rv_billing_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashLogs.DataBean item) {
        //月份
        helper.setText(R.id.tv_month_billing_detail, item.getCreateTime());
        //已提现多少元
        helper.setText(R.id.tv_month_billing_money, "已提现" + item.getCashAmount() + "元");
        //细节列表
        MyRecyclerView rvBillingChild = helper.getView(R.id.rv_billing_child);
        // A fresh layout manager and child adapter are created on every bind. Recycled rows
        // therefore always show the current month's records, with a new listener each time.
        rvBillingChild.setLayoutManager(new LinearLayoutManager(mContext));
        BillingDetailChildRvAdapter billingDetailChildRvAdapter = new BillingDetailChildRvAdapter(item.getCashoutlogMonth());
        rvBillingChild.setAdapter(billingDetailChildRvAdapter);
        //点击事件
        billingDetailChildRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When BtnFastClickUtils reports a fast click, the tap is ignored and no screen
                // opens.
                if (!BtnFastClickUtils.isFastClick()) {
                    CashLogs.DataBean.CashoutlogMonthBean monthBean = (CashLogs.DataBean.CashoutlogMonthBean) adapter.getItem(position);
                    //跳转到详情
                    mContext.startActivity(new Intent(mContext, WithdrawOrderDetailActivity.class).putExtra("id", monthBean.getId()).putExtra("amount", monthBean.getCashAmount()));
                }
            }
        });
    }
}
