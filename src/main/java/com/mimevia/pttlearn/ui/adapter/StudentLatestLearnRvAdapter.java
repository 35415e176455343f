/*
 * Shows a student's recently studied courses, one per row. Each row holds the course name in title
 * marks, the teacher and the date. It also shows the study duration, which transfomHourMin
 * converts from seconds into an hours string.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.StudentDetail;
import com.mimevia.pttlearn.utils.ArithUtil;

import java.util.List;

public class StudentLatestLearnRvAdapter extends BaseQuickAdapter<StudentDetail.DataBean.StudyCourseListBean, BaseViewHolder> {
    private Context context;
    public StudentLatestLearnRvAdapter(@Nullable List<StudentDetail.DataBean.StudyCourseListBean> data, Context context) {
        super(R.layout.item_rv_student_latest_learn,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentDetail.DataBean.StudyCourseListBean item) {
        helper.setText(R.id.tv_course_latest_learn,"《"+item.getCourseName()+"》");
        helper.setText(R.id.tv_teacher_name_latest_learn,"讲师:"+item.getTeacher());
        helper.setText(R.id.tv_time_latest_learn,item.getLiveDate());
        helper.setText(R.id.tv_learn_time_hour,transfomHourMin(item.getStudyDuration()));
    }

    // seconds -> hours, with the leftover minutes as one decimal place
    public String transfomHourMin(long learnTime){
        // Whole hours come from integer division, and minutes come from the seconds left over. For
        // example, 7200 seconds gives 2 hours and 0 minutes.
        long hour = learnTime / 3600;
        long mins = (learnTime % 3600) / 60;
        // With no leftover minutes only the hour count is returned, so 7200 seconds returns "2".
        // Otherwise the string is the hour count followed directly by the text of
        // ArithUtil.div(mins, 60, 1).
        if(mins == 0){
            return hour+"";
        }else {
            return hour+ArithUtil.div(mins,60,1)+"";
        }
    }
    /**
     * Returns only the minutes past the last full hour, so 3900 seconds returns "5".
     */
    public String transfomMin(long learnTime){
        long mins = (learnTime % 3600) / 60;
        return  mins+"";
    }
}
