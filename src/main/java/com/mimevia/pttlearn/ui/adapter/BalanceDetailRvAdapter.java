/*
 * Binds balance-change records to rows with the reason, the time and a coloured amount. The amount
 * string is parsed, divided by 100 through ArithUtil.divF, and shown green with a plus sign when
 * positive or black as-is otherwise.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BalanceDetail;
import com.mimevia.pttlearn.utils.ArithUtil;

import java.util.List;

public class BalanceDetailRvAdapter extends BaseQuickAdapter<BalanceDetail.DataBean.ItemsBean, BaseViewHolder> {
    private Context context;

    public BalanceDetailRvAdapter(List<BalanceDetail.DataBean.ItemsBean> data,Context context) {
        super(R.layout.item_rv_balance_detail, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetail.DataBean.ItemsBean item) {
        helper.setText(R.id.tv_reason_balance_detail, item.getRemark());
        helper.setText(R.id.tv_time_balance_detail, item.getCreateTime());
        //金额显示
        String amount = item.getAmount();
        TextView tvAmountBalanceDetail=helper.getView(R.id.tv_amount_balance_detail);
        if (!TextUtils.isEmpty(amount)){
            // A non-numeric amount makes parseFloat throw NumberFormatException during binding.
            // The sign test below uses this raw value, not the divided one.
            float floatAmount = Float.parseFloat(amount);
            // If divF returns 12.5 for "1250", the row shows "+12.5" in green. A raw "-300" shows
            // the quotient's own minus sign in black.
            float v = ArithUtil.divF(floatAmount, 100f, 2);
            if (floatAmount > 0f) {//正数
                tvAmountBalanceDetail.setText("+"+v);
                tvAmountBalanceDetail.setTextColor(context.getResources().getColor(R.color.greenBtn));
            } else {//负数，包含0
                tvAmountBalanceDetail.setText(v+"");
                tvAmountBalanceDetail.setTextColor(context.getResources().getColor(R.color.textBlack));
            }
        }else {
            // An empty amount blanks the text so a recycled row does not show another record's
            // amount; the colour is left as it was.
            tvAmountBalanceDetail.setText("");
        }
    }
}
