/*
 * Shows recommended products as rows with a rounded logo, the product name and a yen-prefixed cash
 * price. The constructor builds one RequestOptions with 5dp rounded corners, and every convert
 * call reuses it.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.NewCourseRecommend;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class ProductRecommendRvAdapter extends BaseQuickAdapter<NewCourseRecommend.DataBean.ProductCommendBean, BaseViewHolder> {
    private final RequestOptions options;
    private Context context;

    public ProductRecommendRvAdapter(List<NewCourseRecommend.DataBean.ProductCommendBean> data, Context context) {
        super(R.layout.item_rv_product_recommend, data);
        this.context = context;
        // The 5dp radius is converted to pixels once here, and the same transform is applied to
        // every row's logo.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCourseRecommend.DataBean.ProductCommendBean item) {
        String logo = item.getLogo();
        // An empty logo skips the Glide load and clears the row's image instead.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext).load(logo).apply
                    (options).into((ImageView) helper.getView(R.id.iv_product_logo_recommend_item));
        } else {
            // Clearing cancels any load still pending for this recycled view and empties it, so
            // another product's logo can't land here.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_product_logo_recommend_item));
        }
        helper.setText(R.id.tv_name_product_recommend_item, item.getProductName());
        // A cash value of 30 is shown as "¥30".
        helper.setText(R.id.tv_buy_need_score, "¥" + item.getCash());
    }
}
