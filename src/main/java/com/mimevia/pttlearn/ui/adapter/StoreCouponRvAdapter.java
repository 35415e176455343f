/*
 * Lists available store coupons, one per row. Each row shows the discount amount prefixed with a
 * yuan sign, a type label chosen from the numeric coupon type, the coupon name and the expiry
 * date.
 */
package com.mimevia.pttlearn.ui.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CheckHasStoreCoupon;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class StoreCouponRvAdapter extends BaseQuickAdapter<CheckHasStoreCoupon.DataBean, BaseViewHolder> {
    private final RequestOptions options;
    public StoreCouponRvAdapter(@Nullable List<CheckHasStoreCoupon.DataBean> data) {
        super(R.layout.item_rv_store_coupon, data);
        RequestOptions requestOptions = new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CheckHasStoreCoupon.DataBean item) {
        // The discount is appended to the yuan sign as is, so 10 shows as "¥10".
        viewHolder.setText(R.id.tv_amount_store_coupon,"¥"+item.getDiscount());
        int couponType = item.getCouponType();
        // Type 1 is labelled as a full-reduction coupon and type 2 as a discount coupon. Any other
        // value leaves the type text view unchanged.
        if(couponType == 1){
            viewHolder.setText(R.id.tv_coupon_type,"满减券");
        }else if(couponType == 2){
            viewHolder.setText(R.id.tv_coupon_type,"折扣券");
        }
        viewHolder.setText(R.id.tv_coupon_name,item.getCouponName());
        // The date is shown after a fixed "valid until" label.
        viewHolder.setText(R.id.tv_coupon_valid_date,"有效期至: "+item.getValidDate());
    }
}
