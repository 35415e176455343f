/*
 * Binds product cards, each showing a rounded logo, the product name, a price with a currency
 * sign, and a buyer count that is left blank when it is zero or missing.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.Article;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class ChoicenessProductRvAdapter extends BaseQuickAdapter<Article.DataBean.ProductInfoListBean, BaseViewHolder> {

    /**
     * A rounded-corner transform built once and applied to every logo load.
     */
    private final RequestOptions options;

    public ChoicenessProductRvAdapter(@Nullable List<Article.DataBean.ProductInfoListBean> data) {
        super(R.layout.item_rv_choiceness_product, data);
        new RequestOptions();
        // RoundedCorners takes a radius in pixels, so 5 dp is converted through UIUtils first.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, Article.DataBean.ProductInfoListBean item) {

        ImageView ivLogo = (ImageView) helper.getView(R.id.iv_product_logo_item);
        String logo = item.getLogo();
        // An empty or null logo URL skips the image load and clears the logo.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext).load(logo).apply(options).into(ivLogo);
        } else {
            Glide.with(mContext).clear(ivLogo);
            ivLogo.setImageDrawable(null);
        }

        // The price is prefixed with a currency sign and a space.
        helper.setText(R.id.tv_product_title_item, item.getProductName())
                .setText(R.id.tv_price_product_item, "¥ " + item.getCash());

        String buyCount = item.getBuyCount();
        // An empty, null or exact "0" count gives empty text, while for example "12" shows 12
        // followed by the buyer suffix. Only the exact string "0" is matched, so "00" is shown as
        // is.
        if (TextUtils.isEmpty(buyCount) || "0".equals(buyCount)) {
            helper.setText(R.id.tv_buy_count_product_item, "");
        } else {
            helper.setText(R.id.tv_buy_count_product_item, buyCount + "人购买");
        }
    }
}
