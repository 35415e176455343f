/*
 * Shows a list of image URLs as rounded-corner pictures, loading each one through Glide with a
 * single set of request options built in the constructor.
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
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class DeanRecommendPicRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Built once and reused for every row. The corner radius is 5dp converted to pixels for the
     * current screen density.
     */
    private final RequestOptions options;

    public DeanRecommendPicRvAdapter(@Nullable List<String> data) {
        super(R.layout.item_rv_dean_recommend, data);

        RequestOptions requestOptions = new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null or empty entry skips the load and clears any image left from a recycled row.
        if (!TextUtils.isEmpty(item)){
            // The request is tied to the adapter's context, and loading into the same view
            // replaces any earlier request on it, so a recycled row ends with the current URL's
            // image.
            Glide.with(mContext).load(item).apply(options).into((ImageView)helper.getView(R.id.iv_dean_recommend_pic));
        } else {
            ImageView imageView = helper.getView(R.id.iv_dean_recommend_pic);
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }
}
