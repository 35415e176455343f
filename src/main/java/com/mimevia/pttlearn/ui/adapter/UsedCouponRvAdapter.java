/*
 * Binds used or expired coupon rows. It uses the same name, remark, validity and amount logic as
 * the unused list, and the layout's "unuse" view ids. A stamp image is chosen by the type passed
 * in at construction.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.MyCoupon;

import java.util.List;

public class UsedCouponRvAdapter extends BaseQuickAdapter<MyCoupon.DataBean, BaseViewHolder> {
    /**
     * 1 selects the used stamp and 2 the out-of-date stamp; any other value leaves the stamp view
     * unchanged.
     */
    private int type;
    private Context context;

    public UsedCouponRvAdapter(List<MyCoupon.DataBean> data, int type, Context context) {
        super(R.layout.item_rv_coupon_used, data);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCoupon.DataBean item) {
        helper.setText(R.id.tv_name_unuse_coupon_item, item.getCouponName());

        RelativeLayout rlt_coupon_bg_item = helper.getView(R.id.rlt_coupon_bg_item);
        helper.setText(R.id.tv_remark_unuse_coupon_item, item.getRemark());
        helper.setText(R.id.tv_valid_date_unuse_coupon_item, "有效期: " + item.getValidStartDate() + "至" + item.getValidEndDate());

        double minAmount = item.getMinAmount();
        // Zero minimum means no threshold, so only the discount is shown.
        if (minAmount == 0) {
            //无门槛
            helper.setText(R.id.tv_amount_unuse_coupon_item, "¥" + item.getDiscount());
        } else {
            helper.setText(R.id.tv_amount_unuse_coupon_item, "满" + minAmount + "减" + item.getDiscount());
        }

        ImageView iv_coupon_used_status = helper.getView(R.id.iv_coupon_used_status);

        // These loads use the constructor's context rather than the adapter's own context.
        if (type == 1) {
            Glide.with(context).load(R.drawable.ic_used_coupon_logo).into(iv_coupon_used_status);
        } else if (type == 2){
            Glide.with(context).load(R.drawable.ic_out_of_date_logo).into(iv_coupon_used_status);
        }
    }
}
