/*
 * Fills product search rows from item_rv_search_product with the first picture, the name with the
 * search keywords highlighted, a purchase count and a price. The constructor fixes the keywords
 * and builds one shared Glide option object. The base adapter then calls convert for each visible
 * row. Both image branches reset the picture view, because row views are reused for different
 * items.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SearchProduct;
import com.mimevia.pttlearn.utils.KeyWordUtil;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

/**
 * @desc: 在线搜索产品的Adapter
 */
public class SearchProductRvAdapter extends BaseQuickAdapter<SearchProduct.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * Built once and reused for every row, so all pictures get the same corner rounding of 5 dp,
     * converted to pixels for the device.
     */
    private final RequestOptions options;
    private String keyWords;

    public SearchProductRvAdapter(@Nullable List<SearchProduct.DataBean.ItemsBean> data, String keyWords) {
        super(R.layout.item_rv_search_product, data);
        this.keyWords = keyWords;
        RequestOptions requestOptions = new RequestOptions();
        options = requestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchProduct.DataBean.ItemsBean item) {
        String picUrl = item.getPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            // picUrl can hold several URLs joined by commas, and only the first is shown:
            // "a.jpg,b.jpg" loads a.jpg. A string with no comma gives a one-element array, so
            // split[0] is the whole string.
            String[] split = picUrl.split(",");
            Glide.with(mContext).load(split[0]).apply(options).into((ImageView) helper.getView(R.id.iv_logo_search_product_item));
        } else {
            // Clearing the pending request and the drawable stops a reused row from showing the
            // picture of an earlier product.
            ImageView ivLogo = (ImageView) helper.getView(R.id.iv_logo_search_product_item);
            Glide.with(mContext).clear(ivLogo);
            ivLogo.setImageDrawable(null);
        }
        TextView tvName = (TextView) helper.getView(R.id.tv_product_name_search_product_item);
        String olName = item.getName();
        // Highlighting needs both a keyword and a name. Otherwise the plain name is set, even if
        // it is null.
        if (!TextUtils.isEmpty(keyWords) && !TextUtils.isEmpty(olName)) {
            int highLightColor = Color.parseColor("#00CCA9");
            SpannableString builder = KeyWordUtil.matcherSearchTitle(highLightColor, olName, keyWords);
            tvName.setText(builder);
        } else {
            tvName.setText(olName);
        }

        helper.setText(R.id.tv_buy_count_search_product_item, item.getBuyCount() + "人购买");

        TextView tvPrice = (TextView) helper.getView(R.id.tv_price_search_product_item);
        tvPrice.setText(item.getPrice());
    }
}
