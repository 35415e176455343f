/*
 * Fills one course row per item: a rounded logo, the name, the play count, a star rating with its
 * score text, the time studied in minutes, and the creation date with a suffix. BaseQuickAdapter
 * calls convert for each row it binds, and rows are recycled, so each branch here either sets its
 * view or hides or clears it. Otherwise a row could keep a value from the item it showed before.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ActualOperation;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.RatingBar;

import java.util.List;

public class ActualOperationRvAdapter extends BaseQuickAdapter<ActualOperation.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * Built once in the constructor and shared by every logo load, so all logos get the same 5 dp
     * rounded corners.
     */
    private final RequestOptions options;

    public ActualOperationRvAdapter(@Nullable List<ActualOperation.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_actual_operation, data);
        this.options = new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, ActualOperation.DataBean.ItemsBean item) {
        // 加载图片
        String ol_logo = item.getOl_Logo();
        // An empty logo URL skips the image load and clears the recycled image.
        ImageView ivCourseLogo = helper.getView(R.id.iv_course_filter_logo_item);
        if (!TextUtils.isEmpty(ol_logo)) {
            Glide.with(mContext).load(ol_logo).apply(options).into(ivCourseLogo);
        } else {
            Glide.with(mContext).clear(ivCourseLogo);
        }
        // 课程名称
        helper.setText(R.id.tv_course_title_filter_item, item.getOl_Name());
        // 播放次数
        helper.setText(R.id.tv_paly_times, item.getOl_LookCount() + "");
        // 评分
        RatingBar ratingBarStar = helper.getView(R.id.star_course_filter_item);
        String evaluation = item.getReallyscore();
        // An empty score or exactly "0" hides the stars. Any other string is parsed as a float and
        // passed to setStar, so "4.5" becomes 4.5f.
        if (TextUtils.isEmpty(evaluation) || "0".equals(evaluation)) {
            ratingBarStar.setVisibility(View.GONE);
        } else {
            ratingBarStar.setVisibility(View.VISIBLE);
            ratingBarStar.setStar(Float.parseFloat(evaluation));
        }
        // The score text is set even when the stars are hidden, so an empty or "0" score still
        // appears as text.
        helper.setText(R.id.tv_score_course_filter_item, item.getReallyscore());
        //已学+时间：5分钟
        int studyTime = item.getStudyTime();
        // studyTime is divided by 60 with truncation to get whole minutes. 0 shows 0 minutes, 45
        // gives min 0 and is shown as 1 minute, and 150 shows 2 minutes.
        if (studyTime == 0) {
            helper.setText(R.id.tv_watch_progress_course_filter, "已学0分钟");
        } else {
            int min = studyTime / 60;
            if (min == 0) {
                helper.setText(R.id.tv_watch_progress_course_filter, "已学1分钟");
            } else {
                helper.setText(R.id.tv_watch_progress_course_filter, "已学" + min + "分钟");
            }
        }
        //上新+日期
        helper.setText(R.id.tv_create_time_course_filter, item.getCreateTime() + "上新");
    }
}
