/*
 * Lists practical-operation videos. Convert loads the logo with rounded corners built once in the
 * constructor and shows the title. It displays a star rating and score text only when the score is
 * non-empty and not "0", and writes a studied-time label in whole minutes.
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

public class ExerciseVideoItemRvAdapter extends BaseQuickAdapter<ActualOperation.DataBean.ItemsBean, BaseViewHolder> {

    private final  RequestOptions options;
    public ExerciseVideoItemRvAdapter(List<ActualOperation.DataBean.ItemsBean> data){
        super(R.layout.item_rv_exercise_video_item, data);
        RequestOptions mSpotOptions = new RequestOptions();
        options = mSpotOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, ActualOperation.DataBean.ItemsBean item) {

        String logo = item.getOl_Logo();
        if (!TextUtils.isEmpty(logo)){
            Glide.with(mContext).load(logo).apply(options)
                    .into((ImageView) helper.getView(R.id.iv_exercise_video_logo_item));
        } else {
            ImageView logoView = helper.getView(R.id.iv_exercise_video_logo_item);
            Glide.with(mContext).clear(logoView);
            // After clearing, the drawable is set to null so the row shows no image instead of the
            // previous item's logo.
            logoView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_exercise_video_title_item, item.getOl_Name());
        RatingBar view = (RatingBar) helper.getView(R.id.star_exercise_video_item);
        String score = item.getReallyscore();
        // The score arrives as a string: "0" and empty both hide the stars and blank the text,
        // while "4.5" shows 4.5 stars. A value Float.parseFloat cannot read throws
        // NumberFormatException out of the bind.
        if (!TextUtils.isEmpty(score)&&!"0".equals(score)){
            view.setVisibility(View.VISIBLE);
            view.setStar(Float.parseFloat(score));
            helper.setText(R.id.tv_score_exercise_video_item, score);
        }else {
            view.setVisibility(View.GONE);
            helper.setText(R.id.tv_score_exercise_video_item, "");
        }

        // studyTime is integer-divided by 60. Zero shows 0 minutes, 1 to 59 show 1 minute, and 150
        // shows 2 minutes.
        int studyTime = item.getStudyTime();
        if (studyTime==0){
            helper.setText(R.id.tv_exercise_video_watch_progress_item, "已学0分钟");
        }else {
            int minute = studyTime/60;
            if (minute==0){
                helper.setText(R.id.tv_exercise_video_watch_progress_item, "已学1分钟");
            }else {
                helper.setText(R.id.tv_exercise_video_watch_progress_item, "已学"+minute+"分钟");
            }
        }
    }
}
