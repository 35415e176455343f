/*
 * Renders exercise-video items from an ActualOperation response as rows with a rounded logo, name,
 * live time, studied minutes and an optional star score. The constructor builds one Glide
 * RequestOptions with 5dp rounded corners, and every convert call reuses it. On each bind, convert
 * either sets or clears/hides every view, so recycled holders do not keep content from an earlier
 * item.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class NewExerciseVideoRvAdapter extends BaseQuickAdapter<ActualOperation.DataBean.ItemsBean, BaseViewHolder> {

    private final RequestOptions options;
    private Context context;

    public NewExerciseVideoRvAdapter(List<ActualOperation.DataBean.ItemsBean> data, Context context) {
        super(R.layout.item_rv_new_exercise_video, data);
        this.context = context;

        // The corner radius is converted from dp to pixels once here rather than on every bind.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder holder, ActualOperation.DataBean.ItemsBean item) {
        String ol_logo = item.getOl_Logo();
        // An empty logo URL skips loading and clears any logo left from an earlier row.
        if (!TextUtils.isEmpty(ol_logo)) {
            Glide.with(mContext)
                    .load(ol_logo)
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.iv_new_exercise_video_logo));
        } else {
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_new_exercise_video_logo));
        }

        holder.setText(R.id.tv_new_exercise_video_title, item.getOl_Name());

        holder.setText(R.id.tv_new_exercise_video_time, item.getOl_LiveTime());

        int studyTime = item.getStudyTime();
        // studyTime is in seconds: exactly 0 shows the 0-minute label, while 1 to 59 seconds
        // floors to 0 minutes and is then raised to 1, so a started video never reads as
        // unstarted.
        if (studyTime == 0) {
            holder.setText(R.id.tv_watch_progress_new_exercise_video, "已学0分钟");
        } else {
            // Integer division floors, e.g. 150 seconds gives 2 minutes and 59 seconds gives 0.
            int minutes = studyTime / 60;
            if (minutes == 0) {
                holder.setText(R.id.tv_watch_progress_new_exercise_video, "已学1分钟");
            } else {
                holder.setText(R.id.tv_watch_progress_new_exercise_video, "已学" + minutes + "分钟");
            }
        }

        RatingBar ratingBar = holder.getView(R.id.star_new_exercise_video);
        String reallyscore = item.getReallyscore();
        TextView tvScore = holder.getView(R.id.tv_score_new_exercise_video);
        // An empty score or the literal "0" hides both the star bar and the score text; "0.0" does
        // not match this test and goes to the visible branch.
        if (!TextUtils.isEmpty(reallyscore) && !"0".equals(reallyscore)) {
            // Any other score string must parse as a float, or Float.parseFloat throws
            // NumberFormatException here.
            float score = Float.parseFloat(reallyscore);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setStar(score);
            tvScore.setVisibility(View.VISIBLE);
            // The raw string is shown rather than the parsed float, so a score such as "4.50"
            // appears exactly as received.
            tvScore.setText(reallyscore);
        } else {
            ratingBar.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
        }
    }
}
