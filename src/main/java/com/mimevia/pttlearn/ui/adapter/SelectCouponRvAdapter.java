/*
 * Lists coupons in item_rv_select_coupon with the amount, name, validity range, usage scope and a
 * selection mark taken from each item's check flag. Selecting is not handled here. The flag has to
 * change on the data and the row has to be bound again before the mark updates.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CheckCoupon;

import java.util.List;

/**
 * @desc: 选择优惠券的适配器
 */
public class SelectCouponRvAdapter extends BaseQuickAdapter<CheckCoupon.DataBean, BaseViewHolder> {

    public SelectCouponRvAdapter(@Nullable List<CheckCoupon.DataBean> data) {
        super(R.layout.item_rv_select_coupon, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CheckCoupon.DataBean item) {
        // The amount and both validity dates are joined into fixed labels as given, with no number
        // or date formatting.
        helper.setText(R.id.tv_money_coupon_item,"¥"+item.getDiscount());
        helper.setText(R.id.tv_type_coupon_item,item.getCouponName());
        helper.setText(R.id.tv_vaild_date_coupon_item,"有效期:"+item.getValidStartDate()+"至"+item.getValidEndDate());
        String remark = item.getRemark();
        // An empty or null remark shows only the label, which avoids the text "null" that string
        // concatenation would produce.
        if (TextUtils.isEmpty(remark)){
            helper.setText(R.id.tv_use_scope_coupon_item,"使用范围:");
        }else {
            helper.setText(R.id.tv_use_scope_coupon_item,"使用范围:"+remark);
        }

        ImageView ivStatus = (ImageView) helper.getView(R.id.iv_coupon_select_status);
        // The mark is loaded on both branches, so a reused row never keeps another coupon's
        // selection icon.
        if (item.isCheck()){
            Glide.with(mContext).load(R.drawable.ic_select_red).into(ivStatus);
        }else {
            Glide.with(mContext).load(R.drawable.ic_cb_unselected).into(ivStatus);
        }
    }
}
