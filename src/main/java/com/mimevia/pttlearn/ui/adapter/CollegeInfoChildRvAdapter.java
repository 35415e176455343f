/*
 * Shows one image per URL string in a small grid cell, and CollegeInfoRvAdapter creates it as the
 * nested adapter of each article row. Each cell is loaded through Glide, with corners rounded by
 * the UIUtils.dp2px(2) radius that the constructor builds once.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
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

public class CollegeInfoChildRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private final RequestOptions options;

    public CollegeInfoChildRvAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.item_rv_college_info_child, data);
        this.context = context;
        options = new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(2)));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Null or empty URLs start no load; the view is cleared instead.
        if (!TextUtils.isEmpty(item)) {
            // The item string itself is the load source, and the shared rounding options are
            // applied to whatever bitmap it yields.
            Glide.with(mContext).load(item).apply(options).into(((ImageView) helper.getView(R.id.iv_college_info_child)));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_college_info_child));
        }
    }
}
