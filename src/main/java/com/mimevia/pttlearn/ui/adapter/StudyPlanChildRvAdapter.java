/*
 * Binds each entry of a study-plan timeline: the live start time split into a date and a clock
 * part, the course name, and connector lines above and below. The list size is taken once at
 * construction and used to hide the bottom line on the last row. The top line on row 0 is hidden
 * only when hideFirstLine is set.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.StudyPlanNew;

import java.util.List;

public class StudyPlanChildRvAdapter extends BaseQuickAdapter<StudyPlanNew.DataBean.StudyplanresultBean, BaseViewHolder> {

    private Context context;
    /**
     * Taken from the constructor's list and final, so later changes to that list do not change
     * which row counts as last.
     */
    private final int size;
    private  boolean hideFirstLine;

    public StudyPlanChildRvAdapter(Context context, List<StudyPlanNew.DataBean.StudyplanresultBean> data, boolean hideFirstLine) {
        super(R.layout.item_rv_study_plan_child, data);
        this.context = context;
        this.size = data.size();
        this.hideFirstLine = hideFirstLine;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyPlanNew.DataBean.StudyplanresultBean item) {
        String liveBegin = item.getLiveBegin();
        // Expects one space between date and time. With the pattern "yyyy-MM-dd HH:mm", the date
        // part loses its first five characters and shows "MM-dd", and the second part is shown as
        // is. If the split does not give exactly two parts, both time views keep their old text.
        String[] split = liveBegin.split(" ");
        if (split.length == 2) {
            String time = split[0];
            // A date part of five characters or fewer is shown whole instead of being cut.
            if (time.length() > 5) {
                helper.setText(R.id.tv_course_play_time_plan, time.substring(5));
            } else {
                helper.setText(R.id.tv_course_play_time_plan, time);
            }

            helper.setText(R.id.tv_course_play_time_detail, split[1]);
        }
        helper.setText(R.id.tv_course_name_plan_child, item.getName());
        View topLine = helper.getView(R.id.v_study_plan_child_top);
        View bottomLine = helper.getView(R.id.v_study_plan_child_bottom);
        int layoutPosition = helper.getLayoutPosition();
        // The layout position is compared with the size from construction; the last row hides its
        // bottom connector.
        if (layoutPosition == (size - 1)) {
            bottomLine.setVisibility(View.INVISIBLE);
        }
        if (hideFirstLine && layoutPosition == 0){
            topLine.setVisibility(View.INVISIBLE);
        }
    }
}
