/*
 * Binds each filtered course item into a row of item_rv_course_filter with a rounded logo loaded
 * through Glide, the title, play count, a star rating with its score, minutes studied, a release
 * date and an exam and plan action area. The tag name given at construction decides, for every
 * row, whether that action area is shown and whether its two child views are registered as child
 * clicks for the screen's child-click listener. Each branch sets or resets its view because
 * BaseQuickAdapter reuses row views.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class CourseFilterRvAdapter extends BaseQuickAdapter<CourseFilter.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * A 5dp rounded-corner transform, converted to pixels once and shared by every logo load.
     */
    private final RequestOptions options;
    private String tagName;

    public CourseFilterRvAdapter(List<CourseFilter.DataBean.ItemsBean> data, String tagName) {
        super(R.layout.item_rv_course_filter, data);
        this.tagName = tagName;
        new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseFilter.DataBean.ItemsBean item) {
        String url = item.getOl_Logo();
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(url).apply(options).into((ImageView) helper.getView(R.id.iv_course_filter_logo_item));
        } else {
            ImageView logo = (ImageView) helper.getView(R.id.iv_course_filter_logo_item);
            Glide.with(mContext).clear(logo);
            logo.setImageDrawable(null);
        }
        helper.setText(R.id.tv_course_title_filter_item, item.getOl_Name());
        helper.setText(R.id.tv_paly_times, item.getOl_LookCount() + "");
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.star_course_filter_item);
        TextView tv_score_course = (TextView) helper.getView(R.id.tv_score_course_filter_item);
        String reallyscore = item.getReallyscore();
        // An empty or "0" score hides the stars. Any other value must parse as a float: "4.5"
        // passes 4.5 to setStar and shows the text 4.5.
        if (!TextUtils.isEmpty(reallyscore) && !"0".equals(reallyscore)) {
            float star = Float.parseFloat(reallyscore);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setStar(star);
            tv_score_course.setText(reallyscore);
        } else {
            ratingBar.setVisibility(View.GONE);
            tv_score_course.setText("");
        }
        int studyTime = item.getStudyTime();
        if (studyTime == 0) {
            helper.setText(R.id.tv_watch_progress_course_filter, "已学0分钟");
        } else {
            // Integer division gives whole minutes, and any nonzero time under 60 is shown as 1
            // minute. For example, 45 gives 0 and displays 1, and 150 displays 2.
            int minute = studyTime / 60;
            if (minute == 0) {
                helper.setText(R.id.tv_watch_progress_course_filter, "已学1分钟");
            } else {
                helper.setText(R.id.tv_watch_progress_course_filter, "已学" + minute + "分钟");
            }
        }
        String createTime = item.getCreateTime();
        // The creation time is used first and the live time is the fallback. With neither, the
        // label is cleared.
        if (!TextUtils.isEmpty(createTime)) {
            helper.setText(R.id.tv_create_time_course_filter, createTime + "上新");
        } else {
            String liveTime = item.getOl_LiveTime();
            if (!TextUtils.isEmpty(liveTime)) {
                helper.setText(R.id.tv_create_time_course_filter, liveTime + "上新");
            } else {
                helper.setText(R.id.tv_create_time_course_filter, "");
            }
        }
        LinearLayout llt_exam_and_ground_plan = (LinearLayout) helper.getView(R.id.llt_exam_course_ground_plan);
        if ("实操视频".equals(tagName)) {
            llt_exam_and_ground_plan.setVisibility(View.GONE);
        } else {
            llt_exam_and_ground_plan.setVisibility(View.VISIBLE);
            //添加子视图监听
            helper.addOnClickListener(R.id.llt_exam_course_filter_item);
            helper.addOnClickListener(R.id.llt_ground_plan_course_filter_item);
        }
    }
}
