/*
 * Binds each special-subject entry to a row with a rounded logo, the title and a price area. The
 * price area shows either a green "free" badge or the price with a "members free" badge. The
 * rounded-corner request options are built once in the constructor and reused for every row's
 * Glide load.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AllSpecialSubject;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class AllSpecialSubjectRvAdapter extends BaseQuickAdapter<AllSpecialSubject.DataBean.ItemsBean, BaseViewHolder> {
    private Context context;
    /**
     * Built from a 5dp corner radius converted to pixels by UIUtils.dp2px, and shared by every
     * row's logo load.
     */
    private final RequestOptions options;

    public AllSpecialSubjectRvAdapter(List<AllSpecialSubject.DataBean.ItemsBean> data, Context context) {
        super(R.layout.item_rv_all_special_subject, data);
        this.context = context;

        RequestOptions requestOptions = new RequestOptions();
        options = requestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSpecialSubject.DataBean.ItemsBean item) {
        //tagLogo
        ImageView ivSpecialSubjectLogo = helper.getView(R.id.iv_special_subject_logo);
        String tagLogo = item.getTagLogo();
        // A logo URL is loaded when present; otherwise any earlier load on the row is cleared.
        if (!TextUtils.isEmpty(tagLogo)) {
            Glide.with(mContext).load(tagLogo).apply(options).into(ivSpecialSubjectLogo);
        } else {
            Glide.with(mContext).clear(ivSpecialSubjectLogo);
            // Clearing alone cancels Glide's request. Setting a null drawable as well guarantees
            // that a recycled row shows no picture from the item it held before.
            ivSpecialSubjectLogo.setImageDrawable(null);
        }
        //专题标题
        helper.setText(R.id.tv_title_special_subject, item.getTagName());
        //价格
        String allPrice = item.getAllPrice();
        TextView tvSpecialPrice = helper.getView(R.id.tv_special_price);
        TextView tvVipFreeSpecial = helper.getView(R.id.tv_vip_free_special);
        // An empty or null price counts as free: the price text is blanked and the badge gets the
        // free text, colour and background.
        if (TextUtils.isEmpty(allPrice)) {
            tvSpecialPrice.setText("");
            //免费
            tvVipFreeSpecial.setText("免费");
            tvVipFreeSpecial.setTextColor(mContext.getResources().getColor(R.color.greenBtn));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_free_bg);
            tvVipFreeSpecial.setBackground(drawable);
        } else {
            // A non-empty price is parsed as a double, so "0" and "0.00" both count as free. A
            // price like "99" shows "¥99" with the members-free badge. A non-numeric price makes
            // parseDouble throw NumberFormatException during binding.
            if (Double.parseDouble(allPrice) == 0) {//免费
                tvSpecialPrice.setText("");
                //免费
                tvVipFreeSpecial.setText("免费");
                tvVipFreeSpecial.setTextColor(mContext.getResources().getColor(R.color.greenBtn));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_free_bg);
                tvVipFreeSpecial.setBackground(drawable);
            } else {
                tvSpecialPrice.setText("¥" + allPrice);
                //会员免费
                tvVipFreeSpecial.setText("会员免费");
                // Each branch sets the text, colour and background together so a recycled row
                // never mixes the free and paid badge styles.
                tvVipFreeSpecial.setTextColor(mContext.getResources().getColor(R.color.vipFreeColor));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_vip_free_btn_bg);
                tvVipFreeSpecial.setBackground(drawable);
            }
        }
    }
}
