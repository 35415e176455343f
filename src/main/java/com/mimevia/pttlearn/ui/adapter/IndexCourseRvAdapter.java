/*
 * Binds each course outline to a row: a rounded logo loaded with Glide, the title, an optional
 * star rating with its score, and a learned-minutes label. The rounded-corner options are built
 * once in the constructor and reused by every convert call. The exam and ground-plan buttons are
 * only registered as child click targets here, and the host handles those clicks through the
 * adapter's item-child click listener.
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
import com.mimevia.pttlearn.bean.IndexCourseModule;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.RatingBar;

import java.util.List;

/**
 * 课程adapter
 */
public class IndexCourseRvAdapter extends BaseQuickAdapter<IndexCourseModule.DataBean.OutlinesBean, BaseViewHolder> {
    private RequestOptions options;

    public IndexCourseRvAdapter(List<IndexCourseModule.DataBean.OutlinesBean> list) {
        super(R.layout.item_rv_index_course_item, list);
        // 图片圆角
        options = new RequestOptions();
        // The corner radius is UIUtils.dp2px(5), and this single options object is applied to
        // every logo load in convert.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexCourseModule.DataBean.OutlinesBean item) {
        // 图片
        String ol_logo = item.getOl_Logo();
        if (!TextUtils.isEmpty(ol_logo)) {
            Glide.with(mContext).load(ol_logo).apply(options).into((ImageView) helper.getView(R.id.iv_course_logo_item));
        } else {
            // Holders are recycled, so without this clear a row with no logo could keep showing
            // the previous row's image.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_course_logo_item));
        }
        // 标题
        helper.setText(R.id.tv_course_title_item, item.getOl_Name());
        //评分
        RatingBar ratingBar = helper.getView(R.id.star_course_item);
        String reallyscore = item.getReallyscore();
        // An empty score or the exact string "0" hides the bar and blanks the score text. Any
        // other string is parsed, so "4.5" sets 4.5 stars and shows "4.5". Text that
        // Float.parseFloat cannot read throws NumberFormatException out of convert.
        if (TextUtils.isEmpty(reallyscore) || "0".equals(reallyscore)) {
            ratingBar.setVisibility(View.GONE);
            helper.setText(R.id.tv_score_course_item, "");
        } else {
            ratingBar.setVisibility(View.VISIBLE);
            float score = Float.parseFloat(reallyscore);
            ratingBar.setStar(score);
            helper.setText(R.id.tv_score_course_item, reallyscore);
        }
        // 观看进度
        int studyTime = item.getStudyTime();
        if (studyTime == 0) {
            helper.setText(R.id.tv_course_watch_progress_item, "已学0分钟");
        } else {
            // minute holds studyTime / 60, e.g. 150 shows 2. Values from 1 to 59 give 0, so they are
            // shown as 1 minute.
            int minute = studyTime / 60;
            if (minute == 0) {
                helper.setText(R.id.tv_course_watch_progress_item, "已学1分钟");
            } else {
                helper.setText(R.id.tv_course_watch_progress_item, "已学" + minute + "分钟");
            }
        }

// 点击测验或者提交地上教学计划证明
        helper.addOnClickListener(R.id.llt_exam_index_course_item);
        helper.addOnClickListener(R.id.llt_ground_plan_index_course_item);
    }

}
