/*
 * Fills one row per company news item with title, intro, source and publish time, plus a thumbnail
 * area chosen from a comma-separated list of image URLs. Three or more URLs fill a strip of three
 * rounded images. One or two URLs show a single rounded image, and no URLs hide both areas. Only
 * visibility changes when an area is hidden; its image views keep whatever they last loaded.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.group.CompanyInfo;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class AllCompanyInfoRvAdapter extends BaseQuickAdapter<CompanyInfo.DataBean.ItemsBean, BaseViewHolder> {
    public AllCompanyInfoRvAdapter(@Nullable List<CompanyInfo.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_all_company_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfo.DataBean.ItemsBean item) {
        ImageView picItem = helper.getView(R.id.iv_everyday_headline_pic_item);
        LinearLayout lltEverydayHeadLineThreePic = helper.getView(R.id.llt_everyday_headline_three_image);
        ImageView ivHeadlineFaceOne = helper.getView(R.id.iv_everyday_headline_one);
        ImageView ivHeadlineFaceTwo = helper.getView(R.id.iv_everyday_headline_two);
        ImageView ivHeadlineFaceThree = helper.getView(R.id.iv_everyday_headline_three);
        String thumbnail = item.getThumbnail();
        if (!TextUtils.isEmpty(thumbnail)) {
            // String.split drops trailing empty strings, so a value made only of commas, such as
            // ",,", yields a zero-length array and takes the first branch.
            String[] split = thumbnail.split(",");
            if (split.length == 0) {
                picItem.setVisibility(View.GONE);
                lltEverydayHeadLineThreePic.setVisibility(View.GONE);
            } else if (split.length > 2) {
                picItem.setVisibility(View.GONE);
                lltEverydayHeadLineThreePic.setVisibility(View.VISIBLE);
                // Each load builds its own RequestOptions with 5 dp rounded corners.
                Glide.with(mContext).load(split[0]).apply(new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into(ivHeadlineFaceOne);
                Glide.with(mContext).load(split[1]).apply(new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into(ivHeadlineFaceTwo);
                Glide.with(mContext).load(split[2]).apply(new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into(ivHeadlineFaceThree);
            } else {
                picItem.setVisibility(View.VISIBLE);
                lltEverydayHeadLineThreePic.setVisibility(View.GONE);
                Glide.with(mContext).load(split[0]).apply(new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into(picItem);
            }
        } else {
            // An empty thumbnail hides both image areas.
            picItem.setVisibility(View.GONE);
            lltEverydayHeadLineThreePic.setVisibility(View.GONE);
        }
        // The text fields are set unconditionally, whatever the thumbnail case.
        helper.setText(R.id.tv_everyday_headline_title_item, item.getTitle());
        helper.setText(R.id.tv_everyday_headline_content_item, item.getIntro());
        helper.setText(R.id.tv_everyday_headline_author_item, item.getComeFrom());
        helper.setText(R.id.tv_everyday_headline_update_time_item, item.getPublishTime());
    }
}
