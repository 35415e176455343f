/*
 * Binds each course outline into a row of item_rv_course_item with a rounded logo, the title, a
 * star rating and score, minutes studied, and an exam and plan action area. The tag name fixed at
 * construction hides that area on every row when it equals the practical-video tag. Otherwise,
 * both action views are registered as child clicks for the screen's child-click listener. Empty
 * values reset their views because rows are reused.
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
import com.mimevia.pttlearn.bean.CourseResult;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.RatingBar;

import java.util.List;

public class CourseItemRvAdapter extends BaseQuickAdapter<CourseResult.DataBean.OutlinesBean, BaseViewHolder> {
    private final RequestOptions options;
    /**
     * Compared with the practical-video tag on every bind; it is assigned only in the constructor.
     */
    private String tagName;

    public CourseItemRvAdapter(List<CourseResult.DataBean.OutlinesBean> data, String tagName) {
        super(R.layout.item_rv_course_item, data);
        this.tagName = tagName;
        new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseResult.DataBean.OutlinesBean item) {
        String url = item.getOl_Logo();
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(url).apply(options).into((ImageView) helper.getView(R.id.iv_course_logo_item));
        } else {
            ImageView logoView = (ImageView) helper.getView(R.id.iv_course_logo_item);
            // Cancelling the load and emptying the image keeps a reused row from showing an
            // earlier course's logo.
            Glide.with(mContext).clear(logoView);
            logoView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_course_title_item, item.getOl_Name());
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.star_course_item);
        String reallyscore = item.getReallyscore();
        // Only a non-empty score other than "0" shows the stars, and that score must parse as a
        // float.
        if (!TextUtils.isEmpty(reallyscore) && !"0".equals(reallyscore)) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setStar(Float.parseFloat(reallyscore));
            helper.setText(R.id.tv_score_course_item, reallyscore);
        } else {
            ratingBar.setVisibility(View.GONE);
            helper.setText(R.id.tv_score_course_item, "");
        }
        int studyTime = item.getStudyTime();
        if (studyTime == 0) {
            helper.setText(R.id.tv_course_watch_progress_item, "已学0分钟");
        } else {
            // Whole minutes come from integer division, and 1 to 59 is shown as 1 minute. For
            // example, 59 displays 1, 61 displays 1 and 120 displays 2.
            int minute = studyTime / 60;
            if (minute == 0) {
                helper.setText(R.id.tv_course_watch_progress_item, "已学1分钟");
            } else {
                helper.setText(R.id.tv_course_watch_progress_item, "已学" + minute + "分钟");
            }
        }
        LinearLayout llt_exam_and_ground_plan = (LinearLayout) helper.getView(R.id.llt_exam_and_ground_plan);
        if ("实操视频".equals(tagName)) {
            llt_exam_and_ground_plan.setVisibility(View.GONE);
        } else {
            llt_exam_and_ground_plan.setVisibility(View.VISIBLE);
            //添加子视图监听
            helper.addOnClickListener(R.id.llt_exam_course_item);
            helper.addOnClickListener(R.id.llt_ground_plan_course_item);
        }
    }
}
