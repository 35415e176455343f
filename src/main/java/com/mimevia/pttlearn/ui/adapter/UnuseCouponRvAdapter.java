/*
 * Binds unused coupon rows with the name, remark, validity range and an amount line.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.MyCoupon;

import java.util.List;

public class UnuseCouponRvAdapter extends BaseQuickAdapter<MyCoupon.DataBean, BaseViewHolder> {

    public UnuseCouponRvAdapter(List<MyCoupon.DataBean> data) {
        super(R.layout.item_rv_coupon_unuse,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCoupon.DataBean item) {
        helper.setText(R.id.tv_name_unuse_coupon_item,item.getCouponName());

        RelativeLayout rlt_coupon_bg_item = helper.getView(R.id.rlt_coupon_bg_item);
        helper.setText(R.id.tv_remark_unuse_coupon_item,item.getRemark());
        helper.setText(R.id.tv_valid_date_unuse_coupon_item,"有效期: "+item.getValidStartDate()+"至"+item.getValidEndDate());

        // A zero minimum shows just "¥" plus the discount; otherwise a minimum of 100 prints
        // "满100.0减" followed by the discount, since the double keeps its ".0".
        double minAmount = item.getMinAmount();
        if (minAmount == 0) {
            //无门槛
            helper.setText(R.id.tv_amount_unuse_coupon_item,"¥"+item.getDiscount());
        }else {
            helper.setText(R.id.tv_amount_unuse_coupon_item,"满"+minAmount+"减"+item.getDiscount());
        }
    }
}
