/*
 * Fills one row per recommended article with title, intro, source, read count and creation time.
 * It also shows a thumbnail area chosen from a comma-separated list of image URLs, and an audio
 * icon only when the item has a voice value. Fewer than three URLs show the first one as a single
 * rounded image. Three or more fill a three-image strip from the first three. A list with no URLs
 * hides both areas.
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
import com.mimevia.pttlearn.bean.AllDeanRecommend;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class AllDeanRecommendRvAdapter extends BaseQuickAdapter<AllDeanRecommend.DataBean.ItemsBean, BaseViewHolder> {
    public AllDeanRecommendRvAdapter(@Nullable List<AllDeanRecommend.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_all_dean_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllDeanRecommend.DataBean.ItemsBean item) {
        ImageView ivDeanRecommendPic = helper.getView(R.id.iv_dean_recommend_pic_item);
        LinearLayout llDeanRecommendThreePic = helper.getView(R.id.llt_dean_recommend_three_image);
        ImageView ivDeanRecommendOne = helper.getView(R.id.iv_dean_recommend_one);
        ImageView ivDeanRecommendTwo = helper.getView(R.id.iv_dean_recommend_two);
        ImageView ivDeanRecommendThree = helper.getView(R.id.iv_dean_recommend_three);
        String thumbnail = item.getThumbnail();
        if (!TextUtils.isEmpty(thumbnail)) {
            // A value made only of commas splits into zero elements, because trailing empty
            // strings are dropped, and so reaches the hiding branch below. "x.png" gives length 1
            // and a single image, and "x,y,z" gives length 3 and the strip.
            String[] split = thumbnail.split(",");
            if (split.length > 0) {
                // One or two URLs both use only split[0]; a second URL is not shown.
                if (split.length < 3) {
                    // 显示一张图片
                    llDeanRecommendThreePic.setVisibility(View.GONE);
                    ivDeanRecommendPic.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(split[0]).apply(new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into(ivDeanRecommendPic);
                } else {
                    // 显示三张图
                    llDeanRecommendThreePic.setVisibility(View.VISIBLE);
                    ivDeanRecommendPic.setVisibility(View.GONE);
                    // Each load builds its own RequestOptions with 5 dp rounded corners, and URLs
                    // after the third are ignored.
                    Glide.with(mContext).load(split[0]).apply(new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into(ivDeanRecommendOne);
                    Glide.with(mContext).load(split[1]).apply(new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into(ivDeanRecommendTwo);
                    Glide.with(mContext).load(split[2]).apply(new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into(ivDeanRecommendThree);

                }

            } else {
                // 不显示
                llDeanRecommendThreePic.setVisibility(View.GONE);
                ivDeanRecommendPic.setVisibility(View.GONE);
            }
        } else {
            // 不显示
            llDeanRecommendThreePic.setVisibility(View.GONE);
            ivDeanRecommendPic.setVisibility(View.GONE);
        }
        ImageView ivDeanRecommendAudio = helper.getView(R.id.iv_dean_recommend_list_audio);
        // Any non-empty voice string shows the audio icon; the voice value itself is not used in
        // this row.
        if (TextUtils.isEmpty(item.getVoice())) {
            ivDeanRecommendAudio.setVisibility(View.GONE);
        } else {
            ivDeanRecommendAudio.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_dean_recommend_title_item, item.getTitle());
        helper.setText(R.id.tv_dean_recommend_content_item, item.getIntro());
        helper.setText(R.id.tv_dean_recommend_author_item, item.getComeFrom());
        // The click count is shown as-is with the "阅读" suffix, so 0 becomes "0阅读".
        helper.setText(R.id.tv_dean_recommend_discuss_count_item, item.getClickTimes() + "阅读");
        helper.setText(R.id.tv_dean_recommend_update_time_item, item.getCreateTime());
    }
}
