/*
 * Fills one row per daily headline with title, intro, source, click count and creation time. It
 * also shows a thumbnail area chosen from a comma-separated list of image URLs, and an audio icon
 * only when the item has a voice value. Three or more URLs fill a strip of three rounded images.
 * One or two URLs show the first as a single rounded image, and none hides both areas; hidden
 * image views keep what they last loaded.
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
import com.mimevia.pttlearn.bean.AllEverydayHeadline;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class AllEverydayHeadlineRvAdapter extends BaseQuickAdapter<AllEverydayHeadline.DataBean.ItemsBean, BaseViewHolder> {
    public AllEverydayHeadlineRvAdapter(@Nullable List<AllEverydayHeadline.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_all_everyday_headline, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllEverydayHeadline.DataBean.ItemsBean item) {
        ImageView picItem = helper.getView(R.id.iv_everyday_headline_pic_item);
        LinearLayout lltEverydayHeadLineThreePic = helper.getView(R.id.llt_everyday_headline_three_image);
        ImageView ivHeadlineFaceOne = helper.getView(R.id.iv_everyday_headline_one);
        ImageView ivHeadlineFaceTwo = helper.getView(R.id.iv_everyday_headline_two);
        ImageView ivHeadlineFaceThree = helper.getView(R.id.iv_everyday_headline_three);
        String thumbnail = item.getThumbnail();
        if (!TextUtils.isEmpty(thumbnail)) {
            // Trailing empty strings are dropped by split, so a value made only of commas, such as
            // ",", gives length 0 and hides both areas.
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
        ImageView ivListAudio = helper.getView(R.id.iv_everyday_headline_list_audio);
        // Any non-empty voice string shows the audio icon; the voice value itself is not used in
        // this row.
        if (TextUtils.isEmpty(item.getVoice())) {
            ivListAudio.setVisibility(View.GONE);
        } else {
            ivListAudio.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_everyday_headline_title_item, item.getTitle());
        helper.setText(R.id.tv_everyday_headline_content_item, item.getIntro());
        helper.setText(R.id.tv_everyday_headline_author_item, item.getComeFrom());
        // The click count is shown with the "阅读" suffix, so 12 becomes "12阅读".
        helper.setText(R.id.tv_everyday_headline_discuss_count_item, item.getClickTimes() + "阅读");
        helper.setText(R.id.tv_everyday_headline_update_time_item, item.getCreateTime());
    }
}
