/*
 * Binds the full list of one company video category to rows with a rounded teacher logo, the name,
 * a teacher line and a learner count. The count line also reports study time whenever the item has
 * a positive study time. That value is divided by 60 and labelled as minutes.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.group.CompanyVideoMore;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class CompanyVideoMoreRvAdapter extends BaseQuickAdapter<CompanyVideoMore.DataBean.ItemsBean, BaseViewHolder> {

    private final RequestOptions options;

    public CompanyVideoMoreRvAdapter(@Nullable List<CompanyVideoMore.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_company_video_more, data);
        options = new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyVideoMore.DataBean.ItemsBean item) {
        String logo = item.getTeacherLogo();
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext).load(logo).apply(options).error(R.mipmap.ic_default_logo_portrait).into(((ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item)));
        } else {
            // With no logo, the default portrait image is loaded through Glide with the same
            // options, so it gets the same rounded corners as a real logo.
            Glide.with(mContext).load(R.mipmap.ic_default_logo_portrait).apply(options).into(((ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item)));
        }
        helper.setText(R.id.tv_title_vip_zone_course_item, item.getMerchandiseName());
        helper.setText(R.id.tv_teacher_vip_zone_course_item, item.getTeacherName() + " " + item.getTeacherTitle());
        int studyTime = item.getStudyTime();
        if (studyTime > 0) {
            // Integer division truncates: 150 gives 2 and 59 gives 0. A result of 0 is shown as 1
            // below, so any positive study time reports at least one minute.
            int minute = studyTime / 60;
            if (minute == 0) {
                helper.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getLookCount() + "人学习过 | 已学1分钟");
            } else {
                helper.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getLookCount() + "人学习过 | 已学" + minute + "分钟");
            }
        } else {
            // A zero or negative study time leaves out the study part, giving for example "8人学习过".
            helper.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getLookCount() + "人学习过");
        }
    }
}
