/*
 * Binds one e-book inside a tag group: a rounded cover, the name, the intro, a reader count and a
 * block that shows either the price or a free badge. A book is shown as free when isMemberBook is
 * "0", or when it is a member book whose price is empty, "0" or "0.00". A priced member book shows
 * its price. The price is struck through when MEMBER_LEVEL is 1 or 2; at other levels it is plain
 * and the second-half view appears.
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
import com.mimevia.pttlearn.bean.EbookTopThree;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class VipZoneEbookChildRvAdapter extends BaseQuickAdapter<EbookTopThree.DataBean.EbookInfoListBean, BaseViewHolder> {

    private final RequestOptions options;
    private String tagName;
    private int isVip;
    public VipZoneEbookChildRvAdapter(List<EbookTopThree.DataBean.EbookInfoListBean> data, String tagName, Context context) {
        super(R.layout.item_rv_vip_zone_ebook_child, data);
        this.tagName = tagName;
        isVip = SPUtils.getInt(context, "IS_VIP", 0);

        new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));

    }

    @Override
    protected void convert(BaseViewHolder helper, EbookTopThree.DataBean.EbookInfoListBean item) {
        String smallLogo = item.getSmallLogo();
        //电子书主图
        RequestBuilder<Drawable> apply = Glide.with(mContext)
                .load(smallLogo)
                .apply(options)
                .error(R.mipmap.ic_default_logo_portrait)
                .placeholder(R.mipmap.ic_default_logo_portrait);

        apply.into((ImageView) helper.getView(R.id.iv_vip_zone_logo_item));

        helper.setText(R.id.tv_vip_zone_title_item,item.getEBookName());

        //简介
        helper.setText(R.id.tv_ebook_introduce_item,item.getEBookIntro());

        //阅读用户数量
        helper.setText(R.id.tv_study_person_count_item,item.getReadingCount() + "人学习过");


        LinearLayout lltVipAndPrice = (LinearLayout) helper.getView(R.id.llt_vip_and_price_item);
        TextView tvFreeVipZone = (TextView) helper.getView(R.id.tv_free_vip_zone_item);


        TextView tvPrice = (TextView) helper.getView(R.id.tv_vip_zone_price_item);

        TextView tvSecondHalf = (TextView) helper.getView(R.id.tv_second_half_ebook_item);

        String isMemberBook = item.getIsMemberBook();
        String price = item.getPrice();
        // Only "0" and "1" are handled, so any other isMemberBook value leaves the three views as
        // the recycled row had them.
        if ("0".equals(isMemberBook)){
            lltVipAndPrice.setVisibility(View.GONE);
            tvFreeVipZone.setVisibility(View.VISIBLE);
            tvSecondHalf.setVisibility(View.GONE);

        }else if ("1".equals(isMemberBook)){
            // These three spellings count as a zero price; a value such as "0.0" takes the priced
            // branch.
            if (TextUtils.isEmpty(price)||"0".equals(price)||"0.00".equals(price)){
                lltVipAndPrice.setVisibility(View.GONE);
                tvFreeVipZone.setVisibility(View.VISIBLE);
                tvSecondHalf.setVisibility(View.GONE);
            }else {
                lltVipAndPrice.setVisibility(View.VISIBLE);
                tvFreeVipZone.setVisibility(View.GONE);


                // MEMBER_LEVEL is read from SPUtils on every bind and defaults to 0, so a change
                // in level shows up on the next rebind.
                int memberLevel = SPUtils.getInt(mContext, "MEMBER_LEVEL", 0);
                // For example, level 2 with price "9.9" shows " ¥9.9" struck through and hides the
                // second-half view. Level 0 shows it plain and shows that view.
                if (memberLevel == 1||memberLevel == 2){
                    SpanUtils.with(tvPrice)
                            .append(" ¥" + price).setStrikethrough()
                            .create();
                    tvSecondHalf.setVisibility(View.GONE);
                }else {
                    tvPrice.setText(" ¥"+price);
                    tvSecondHalf.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
