/*
 * Renders exercise videos from an ActualOperation response as rows with a title, teacher, rounded
 * logo, optional star score and studied minutes. The constructor stores a tag name and builds one
 * Glide option with 5dp rounded corners that every bind reuses. Each bind either sets or resets
 * every view, so recycled holders carry nothing over from an earlier item.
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

public class OneTypeExerciseVideoRvAdapter extends BaseQuickAdapter<ActualOperation.DataBean.ItemsBean, BaseViewHolder> {
    private String tagName;

    private final RequestOptions options;

    public OneTypeExerciseVideoRvAdapter(List<ActualOperation.DataBean.ItemsBean> data, String tagName) {
        super(R.layout.item_rv_one_type_exercise_video, data);
        this.tagName = tagName;

        // The corner radius is converted from dp to pixels once, at construction.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder holder, ActualOperation.DataBean.ItemsBean item) {
        holder.setText(R.id.tv_title_appoint_courese, item.getOl_Name());
        holder.setText(R.id.tv_teacher_appoint_courese, item.getTeacherName());
        String ol_Logo = item.getOl_Logo();
        // An empty logo URL clears the image left from a recycled row.
        if(!TextUtils.isEmpty(ol_Logo)){
            Glide.with(mContext)
                    .load(ol_Logo)
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.iv_appoint_course_logo));
        } else {
            // Setting a null drawable leaves the logo blank rather than showing a default image.
            ImageView logo = holder.getView(R.id.iv_appoint_course_logo);
            Glide.with(mContext).clear(logo);
            logo.setImageDrawable(null);
        }

        RatingBar ratingBar = holder.getView(R.id.star_appoint_course_item);
        String reallyscore = item.getReallyscore();
        // An empty score or "0" hides the stars and blanks the score text; any other string must
        // parse as a float, or this throws NumberFormatException.
        if(!TextUtils.isEmpty(reallyscore) && !"0".equals(reallyscore)){
            float score = Float.parseFloat(reallyscore);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setStar(score);
            // The original string is shown, so the label matches the server text exactly, e.g.
            // "4.8".
            holder.setText(R.id.tv_score_appoint_course_item, reallyscore);
        }else{
            ratingBar.setVisibility(View.GONE);
            holder.setText(R.id.tv_score_appoint_course_item, "");
        }

        int studyTime = item.getStudyTime();
        // studyTime is in seconds: exactly 0 shows 0 minutes, 1 to 59 shows 1 minute, and 200
        // becomes 3 minutes by integer division.
        if (studyTime == 0) {
            holder.setText(R.id.tv_course_appoint_watch_progress_item, "已学0分钟" );
        } else {
            int minutes = studyTime / 60;
            if (minutes == 0) {
                holder.setText(R.id.tv_course_appoint_watch_progress_item, "已学1分钟");
            } else {
                holder.setText(R.id.tv_course_appoint_watch_progress_item, "已学" + minutes + "分钟");
            }
        }
    }
}
