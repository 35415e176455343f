/*
 * Shows the videos of one practical-operation type along with their teachers. Each row loads the
 * logo through a shared rounded-corner option set and fills in the title and teacher name. It then
 * sets a star rating, score text and studied-minutes label from the item. It uses the same item
 * bean as the video list adapter, but a different layout.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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

public class ExerciseVideoTypeDetailRvAdapter extends BaseQuickAdapter<ActualOperation.DataBean.ItemsBean, BaseViewHolder> {

    private final  RequestOptions options;

    public ExerciseVideoTypeDetailRvAdapter(List<ActualOperation.DataBean.ItemsBean>data){
        super(R.layout.item_rv_detail_exercise_video,data);
        RequestOptions mSpotOptions = new RequestOptions();
        options = mSpotOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, ActualOperation.DataBean.ItemsBean item) {

        helper.setText(R.id.tv_title_course_detail, item.getOl_Name()).
                setText(R.id.tv_teacher_course_detail, item.getTeacherName());

        String logo = item.getOl_Logo();

        if (!TextUtils.isEmpty(logo)){
            Glide.with(mContext).load(logo).apply(options).into((ImageView) helper.getView(R.id.iv_course_logo_type_detail));
        }else {
            // Clearing stops any load still targeting this recycled view, and the null drawable
            // leaves it empty rather than showing an older logo.
            ImageView logoView = (ImageView) helper.getView(R.id.iv_course_logo_type_detail);
            Glide.with(mContext).clear(logoView);
            logoView.setImageDrawable(null);
        }

        RatingBar view = (RatingBar) helper.getView(R.id.star_detail_course_item);
        String score = item.getReallyscore();
        // Empty or "0" scores hide the RatingBar and blank the text. Otherwise the string is
        // parsed for the stars while the raw string is shown unchanged, so "3.50" displays as
        // "3.50" with 3.5 stars.
        if (!TextUtils.isEmpty(score)&&!"0".equals(score)){
            float scoreF = Float.parseFloat(score);
            view.setVisibility(View.VISIBLE);
            view.setStar(scoreF);
            helper.setText(R.id.tv_score_detail_course_item, score);
        }else {
            view.setVisibility(View.GONE);
            helper.setText(R.id.tv_score_detail_course_item, "");
        }

        int studyTime = item.getStudyTime();
        // The value is divided by 60 and rounded down, except that a non-zero result of zero
        // minutes shows 1. So 45 shows 1 minute and 130 shows 2.
        if (studyTime==0){
            helper.setText(R.id.tv_detail_course_watch_progress_item, "已学0分钟");
        }else {
            int minute = studyTime/60;
            if (minute==0){
                helper.setText(R.id.tv_detail_course_watch_progress_item, "已学1分钟");
            }else {
                helper.setText(R.id.tv_detail_course_watch_progress_item, "已学"+minute+"分钟");
            }
        }
    }

}
