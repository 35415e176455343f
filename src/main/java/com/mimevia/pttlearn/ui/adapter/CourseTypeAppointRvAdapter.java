/*
 * Binds one appointed-course card from a filter result item: title, teacher, rounded logo, star
 * score and study-time label. Unless the category is the practical-video tag, it also shows an
 * exam and floor-plan row, whose clicks are registered for the host's child-click listener. The
 * tag name is fixed at construction, so one adapter instance shows or hides that row for all its
 * cards alike.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CourseFilter;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.RatingBar;

import java.util.List;

public class CourseTypeAppointRvAdapter extends BaseQuickAdapter<CourseFilter.DataBean.ItemsBean,
        BaseViewHolder> {

    /**
     * Compared in convert against the practical-video tag to decide whether the exam and
     * floor-plan row appears.
     */
    private String tagName;
    private final RequestOptions options;

    public CourseTypeAppointRvAdapter(List<CourseFilter.DataBean.ItemsBean> data, String tagName) {
        super(R.layout.item_rv_appoint_course, data);
        this.tagName = tagName;

        // Built once and reused for every logo load: 5 dp corners, converted to pixels when the
        // adapter is created.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseFilter.DataBean.ItemsBean item) {
        helper.setText(R.id.tv_title_appoint_courese, item.getOl_Name());
        helper.setText(R.id.tv_teacher_appoint_courese, item.getTeacherName());

        String ol_Logo = item.getOl_Logo();
        ImageView imageView = helper.getView(R.id.iv_appoint_course_logo);
        // An empty logo skips loading and clears the image view, so it shows no logo.
        if (!TextUtils.isEmpty(ol_Logo)) {
            Glide.with(mContext).load(ol_Logo).apply(options).into(imageView);
        } else {
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
        }

        RatingBar ratingBar = helper.getView(R.id.star_appoint_course_item);
        String reallyscore = item.getReallyscore();
        // Only an empty string or exactly "0" hides the stars; any other text, "0.0" for example,
        // goes to parseFloat and must parse as a number.
        if (TextUtils.isEmpty(reallyscore) || "0".equals(reallyscore)) {
            ratingBar.setVisibility(View.GONE);
            helper.setText(R.id.tv_score_appoint_course_item, "");
        } else {
            // For "4.5" the bar gets 4.5 stars and the label shows "4.5" as received.
            float starNum = Float.parseFloat(reallyscore);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setStar(starNum);
            helper.setText(R.id.tv_score_appoint_course_item, reallyscore);
        }

        int studyTime = item.getStudyTime();
        if (studyTime == 0) {
            helper.setText(R.id.tv_course_appoint_watch_progress_item, "已学0分钟");
        } else {
            // Integer division by 60: 150 gives 2 minutes, while 1 to 59 give 0 and are shown as 1
            // minute, so a nonzero time never reads as zero.
            int minute = studyTime / 60;
            if (minute == 0) {
                helper.setText(R.id.tv_course_appoint_watch_progress_item, "已学1分钟");
            } else {
                helper.setText(R.id.tv_course_appoint_watch_progress_item, "已学" + minute + "分钟");
            }
        }

        LinearLayout examAndGroundPlan = helper.getView(R.id.llt_appoint_exam_and_ground_plan);
        // Click registration sits in the visible branch only, so for the practical-video tag the
        // hidden buttons are never registered for child clicks.
        if ("实操视频".equals(tagName)) {
            examAndGroundPlan.setVisibility(View.GONE);
        } else {
            examAndGroundPlan.setVisibility(View.VISIBLE);
            //底部模考
            helper.addOnClickListener(R.id.llt_exam_appoint_course_item);
            //场地图纸
            helper.addOnClickListener(R.id.llt_ground_plan_appoint_course_item);
        }
    }
}
