/*
 * Binds VIP-zone e-book list rows: a rounded cover, the name, the intro, a reader count and a
 * block that shows either the price or a free badge. A book is shown as free when isMemberBook is
 * "0", or when it is a member book priced empty, "0" or "0.00". A priced member book shows its
 * price, struck through for MEMBER_LEVEL 1 or 2. At any other level the price is plain and the
 * second-half view is shown. The member level is read from preferences on each bind, not stored in
 * the adapter.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.VipZoneEbook;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class VipZoneEbookListRvAdapter  extends BaseQuickAdapter<VipZoneEbook.DataBean.ItemsBean, BaseViewHolder> {
    private final RequestOptions options;
    private final int isVip;

    public VipZoneEbookListRvAdapter(List<VipZoneEbook.DataBean.ItemsBean> data, Context context) {
        super(R.layout.item_rv_vip_zone_ebook_list, data);
        isVip = SPUtils.getInt(context, "IS_VIP", 0);

        new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));

    }

    @Override
    protected void convert(BaseViewHolder helper, VipZoneEbook.DataBean.ItemsBean item) {

        //电子书封面
        String smallLogo = item.getSmallLogo();
        //电子书主图
        RequestBuilder<Drawable> apply = Glide.with(mContext)
                .load(smallLogo)
                .apply(options)
                .error(R.mipmap.ic_default_logo_portrait)
                .placeholder(R.mipmap.ic_default_logo_portrait);

        apply.into((ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item));
        //电子书标题
        helper.setText(R.id.tv_title_vip_zone_course_item, item.getEBookName());

        //电子书简介
        helper.setText(R.id.tv_intro_vip_zone_ebook_item, item.getEBookIntro());

        helper.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getReadingCount() + "人学习过");


        LinearLayout lltVipAndPrice = (LinearLayout) helper.getView(R.id.llt_vip_and_price_vip_zone_course_item);
        TextView tvFreeVipZone = (TextView) helper.getView(R.id.tv_free_vip_zone_vip_zone_course_item);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_vip_zone_price_vip_zone_course_item);

        String price = item.getPrice();
        String isMemberBook = item.getIsMemberBook();

        TextView tvSecondHalf = (TextView) helper.getView(R.id.tv_second_half_ebook_item);
        // Only "0" and "1" are handled, so any other isMemberBook value changes none of these
        // three views.
        if ("0".equals(isMemberBook)){
            lltVipAndPrice.setVisibility(View.GONE);
            tvFreeVipZone.setVisibility(View.VISIBLE);
            tvSecondHalf.setVisibility(View.GONE);

        }else if ("1".equals(isMemberBook)){
            // Empty, "0" and "0.00" all count as free; a value such as "0.0" is treated as priced.
            if (TextUtils.isEmpty(price)||"0".equals(price)||"0.00".equals(price)){
                lltVipAndPrice.setVisibility(View.GONE);
                tvFreeVipZone.setVisibility(View.VISIBLE);
                tvSecondHalf.setVisibility(View.GONE);
            }else {
                lltVipAndPrice.setVisibility(View.VISIBLE);
                tvFreeVipZone.setVisibility(View.GONE);


                // The level is read from SPUtils on each bind and defaults to 0 when unset.
                int memberLevel = SPUtils.getInt(mContext, "MEMBER_LEVEL", 0);
                // For example, level 1 with price "19" shows " ¥19" struck through and hides the
                // second-half view. Level 0 shows " ¥19" plain and shows that view.
                if (memberLevel == 1||memberLevel == 2){
                    tvSecondHalf.setVisibility(View.GONE);
                    SpanUtils.with(tvPrice)
                            .append(" ¥" + price).setStrikethrough()
                            .create();
                }else {
                    tvPrice.setText(" ¥"+price);
                    tvSecondHalf.setVisibility(View.VISIBLE);
                }
            }
        }

    }



}
