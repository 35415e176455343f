/*
 * Fills each course row of a study-count list with logo, course name, teacher, study date,
 * completion, minutes and score. Every logo load reuses one RequestOptions with 5dp rounded
 * corners. A missing logo clears the image instead of showing a fallback.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.StudyCourseCount;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class StudyCourseCountRvAdapter extends BaseQuickAdapter<StudyCourseCount.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * Built once per adapter and reused for every logo; the 5dp radius is turned into pixels when
     * the adapter is created.
     */
    private final RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));


    public StudyCourseCountRvAdapter(List<StudyCourseCount.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_study_course_count, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCourseCount.DataBean.ItemsBean item) {
        String logo = item.getLogo();
        ImageView imageView = helper.getView(R.id.iv_study_course_count_logo);
        // With no logo, any Glide request still pending for this view is cleared first, so a slow
        // load for an earlier item cannot land in the reused row; then the image is emptied.
        if (!TextUtils.isEmpty(logo)){
            Glide.with(mContext).load(logo).apply(options).into(imageView);
        } else {
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
        }
        // Each label is a fixed Chinese prefix joined to the raw bean value, and the study
        // duration gets a minutes suffix, so 30 shows as "学习时长: 30分钟".
        helper.setText(R.id.tv_study_time_study_course_count, "学习时间: " + item.getLogtime());
        helper.setText(R.id.tv_finish_rate,"完成度:" + item.getStudypercentage());
        helper.setText(R.id.tv_study_use_time, "学习时长: " + item.getStudyTime() + "分钟");
        helper.setText(R.id.tv_get_score_score_study_course, item.getScore());
        helper.setText(R.id.tv_course_name_study_course_count,  item.getName());
        helper.setText(R.id.tv_teacher_name_study_course_count, item.getTh_Name());
    }
}
