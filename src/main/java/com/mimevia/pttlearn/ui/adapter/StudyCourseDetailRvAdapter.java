/*
 * Binds each learner row of a course-detail list. A row shows a circular avatar, name, course
 * count, study time for the month, and branch company, account manager and study center lines,
 * each with a Chinese label prefix.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.StudyCourseDetail;

import java.util.List;

public class StudyCourseDetailRvAdapter extends BaseQuickAdapter<StudyCourseDetail.DataBean.ItemsBean, BaseViewHolder> {
    public StudyCourseDetailRvAdapter(List<StudyCourseDetail.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_study_course_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCourseDetail.DataBean.ItemsBean item) {
        String ac_photo = item.getAc_Photo();
        ImageView imageView = helper.getView(R.id.iv_head_study_courese_detail);
        if (!TextUtils.isEmpty(ac_photo)){
            // Glide shows the default logo if this URL fails to load; a null or empty URL skips
            // Glide and sets the same logo directly.
            Glide.with(mContext).load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.ic_default_logo).into(imageView);
        }else {
            imageView.setImageDrawable(mContext.getDrawable(R.mipmap.ic_default_logo));
        }
        helper.setText(R.id.tv_name_study_courese_detail, item.getName());
        // Joining with an empty string turns the count and the time into text before they reach
        // setText.
        helper.setText(R.id.tv_study_course_count, item.getCourseCount() + "");
        helper.setText(R.id.tv_study_time_this_month, item.getStudyTime() + "");
        // String joining turns a null value into the word "null", so a missing company name shows
        // as "分公司:null".
        helper.setText(R.id.tv_company_name_study_course_detail, "分公司:" + item.getOsysCompanyName());
        helper.setText(R.id.tv_manager_name_study_course_detail, "客户经理:" + item.getOsysManagerName());
        helper.setText(R.id.tv_study_center_name_study_course_detail, "学习中心:" + item.getStudyCenter());
        }
}
