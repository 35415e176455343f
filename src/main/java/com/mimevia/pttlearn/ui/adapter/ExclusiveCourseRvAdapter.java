/*
 * Lists a branch's exclusive courses. Each row loads the teacher's picture with rounded corners
 * and a portrait placeholder, and shows the course name and the teacher's name and title. It also
 * builds a learner-count line that adds studied time when that time is above zero.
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
import com.mimevia.pttlearn.bean.group.BranchIndex;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class ExclusiveCourseRvAdapter extends BaseQuickAdapter<BranchIndex.DataBean.MerchandiseListBean, BaseViewHolder> {

    private final  RequestOptions options;
    public ExclusiveCourseRvAdapter(List<BranchIndex.DataBean.MerchandiseListBean> data){
        super(R.layout.item_rv_exclusive_course, data);
        RequestOptions mSpotOptions = new RequestOptions();
        options = mSpotOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchIndex.DataBean.MerchandiseListBean item) {
        String teacherLogo = item.getTeacherLogo();
        if (!TextUtils.isEmpty(teacherLogo)){
            // Placeholder and error image apply to the load; an empty URL starts no load and shows the placeholder directly.
            Glide.with(mContext).load(teacherLogo).apply(options)
                    .placeholder(R.mipmap.ic_default_logo_portrait)
                    .error(R.mipmap.ic_default_logo_portrait)
                    .into((ImageView) helper.getView(R.id.iv_course_logo_item));
        } else {
            // The view is cleared before the default portrait is set, so a load still running for
            // the row's earlier item cannot replace it.
            ImageView logoView = helper.getView(R.id.iv_course_logo_item);
            Glide.with(mContext).clear(logoView);
            logoView.setImageResource(R.mipmap.ic_default_logo_portrait);
        }
        helper.setText(R.id.tv_course_title_item,item.getMerchandiseName());
        helper.setText(R.id.tv_teacher_item,item.getTeacherName()+" "+item.getTeacherTitle());
        int learnTime = item.getStudyTime();
        // A positive studyTime is integer-divided by 60 and raised to at least 1, so 150 shows
        // "N人学习过 | 已学2分钟" and 30 shows 1. Zero or negative time shows only the learner count.
        if (learnTime>0){
            int hour = learnTime/60;
            if (hour==0){
                hour = 1;
            }
            helper.setText(R.id.tv_study_person_count_item,item.getLookCount()+"人学习过 | 已学" +hour+"分钟");
        }else {
            helper.setText(R.id.tv_study_person_count_item,item.getLookCount()+"人学习过");
        }

    }
}
