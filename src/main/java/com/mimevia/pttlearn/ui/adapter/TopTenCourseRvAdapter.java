/*
 * Lists the top courses, one row each with its rank counted from 1, a logo with rounded corners
 * and a name. The rank is not stored on the item: convert looks the item up in the adapter's data
 * with indexOf, so the rank is the place of the first element equal to the item.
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
import com.mimevia.pttlearn.bean.TopTen;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

/**
 * 榜单前10: one course a row with its place in the list (1 for the first row), logo and name.
 */
public class TopTenCourseRvAdapter extends BaseQuickAdapter<TopTen.DataBean, BaseViewHolder> {

    private final RequestOptions options;

    public TopTenCourseRvAdapter(@Nullable List<TopTen.DataBean> data, Context context) {
        super(R.layout.item_top_ten_course, data);
        // Built once and reused for every row: 5 dp of corner rounding, converted to pixels.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, TopTen.DataBean item) {
        // For example, the third item in getData has indexOf 2 and shows "3".
        helper.setText(R.id.tv_rank_top_ten_course, (getData().indexOf(item) + 1) + "");
        ImageView logo = helper.getView(R.id.iv_logo_top_ten_course);
        String logoUrl = item.getMerchandiseLogo();
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(mContext).load(logoUrl).apply(options).into(logo);
        } else {
            // Clearing first stops an earlier load on this recycled view from replacing the
            // default logo later.
            Glide.with(mContext).clear(logo);
            logo.setImageResource(R.mipmap.ic_default_logo);
        }
        helper.setText(R.id.tv_name_top_ten_course, item.getMerchandiseName());
    }
}
