/*
 * Binds each course entry of a schedule list to a row that shows the course name and a line built
 * from its live span and study count. Both text views turn green when the entry's checked flag is
 * set and use the secondary black otherwise. The caller marks the selected course by changing that
 * flag on the bean and then refreshing the adapter.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.OneTypeSpecialSubject;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class ClassScheduleCourseRvAdapter extends BaseQuickAdapter<OneTypeSpecialSubject.DataBean.LstMerchandiseBeanX, BaseViewHolder> {
    private Context context;
    private final RequestOptions options;

    public ClassScheduleCourseRvAdapter(@Nullable List<OneTypeSpecialSubject.DataBean.LstMerchandiseBeanX> data, Context context) {
        super(R.layout.item_rv_class_schedule_course, data);
        this.context = context;
        options = new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, OneTypeSpecialSubject.DataBean.LstMerchandiseBeanX item) {
        TextView tv_title_course_item = helper.getView(R.id.tv_title_course_item);
        tv_title_course_item.setText(item.getMerchandiseName());
        // Both branches set a colour, so a recycled row never keeps the highlight of the item it
        // showed before.
        if (item.isChecked()) {
            tv_title_course_item.setTextColor(mContext.getResources().getColor(R.color.greenBtn));
        } else {
            tv_title_course_item.setTextColor(mContext.getResources().getColor(R.color.textBlackSecond));
        }
        TextView tv_study_time_learn_person_course_item = helper.getView(R.id.tv_study_time_learn_person_course_item);
        // Example: a live span of 45 and a study number of 120 give "45分钟 | 120人学过"; the second
        // colour check below repeats the title's rule for this line.
        tv_study_time_learn_person_course_item.setText(item.getLiveSpan() + "分钟 | " + item.getStudyNumber() + "人学过");
        if (item.isChecked()) {
            tv_study_time_learn_person_course_item.setTextColor(mContext.getResources().getColor(R.color.greenBtn));
        } else {
            tv_study_time_learn_person_course_item.setTextColor(mContext.getResources().getColor(R.color.textBlackSecond));
        }
    }
}
