/*
 * Binds the rows of a course list: the teacher's photo through Glide with rounded corners, the
 * course name, the teacher's name and title, and the number of learners. BaseQuickAdapter calls
 * convert on each bind, and convert fills every view from the item alone. It reads IS_VIP from
 * SPUtils once in the constructor.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.MoreSevenCostCourse;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class MoreSevenCostCourseRvAdapter extends BaseQuickAdapter<MoreSevenCostCourse.DataBean.ItemsBean, BaseViewHolder> {
    private final RequestOptions options;
    private final int isVip;

    public MoreSevenCostCourseRvAdapter(List<MoreSevenCostCourse.DataBean.ItemsBean> demoInfos, Context context) {
        super(R.layout.item_rv_more_seven_cost_course, demoInfos);
        isVip=SPUtils.getInt(context,"IS_VIP",0);

        new RequestOptions();
        //每一个角为5
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreSevenCostCourse.DataBean.ItemsBean demoInfo) {
        String logo = demoInfo.getTeacherPhoto();
        // An empty photo URL clears the view. A failed load shows the default portrait.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext)
                    .load(logo)
                    .apply(options)
                    .error(R.mipmap.ic_default_logo_portrait)
                    .into((ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item));
        } else {
            // Clearing cancels any Glide request still aimed at this recycled view, so a slow
            // earlier load cannot show another item's photo.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item));
        }
        helper.setText(R.id.tv_title_vip_zone_course_item, demoInfo.getMerchandiseName());
        // Name and title are joined with one space into a single line.
        helper.setText(R.id.tv_teacher_vip_zone_course_item, demoInfo.getTeacherName()+" "+demoInfo.getTeacherTitle());
        helper.setText(R.id.tv_study_person_count_vip_zone_course_item, demoInfo.getStudyCount()+"人学习过");
    }


}
