/*
 * Shows a list of image URLs as thumbnails with 3dp rounded corners, loading through the context
 * passed to the constructor.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class HotImageRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    private final RequestOptions options;

    public HotImageRvAdapter(List<String> data,Context context) {
        super(R.layout.item_rv_hot_recommend_images,data);
        this.context=context;
        RequestOptions owOptions = new RequestOptions();
        options = owOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(3)));
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Each item string is loaded as is. The forum placeholder shows while it loads and stays
        // in place if the load fails.
        Glide.with(context).load(item).apply(options)
                .placeholder(R.mipmap.ic_forum_place_hoder)
                .error(R.mipmap.ic_forum_place_hoder).into((ImageView) helper.getView(R.id.iv_hot_recommend_image_item));

    }
}
