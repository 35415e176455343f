/*
 * Binds each study-plan entry into a row of a vertical timeline, showing the live start split into
 * a date part and a time part plus the course name. The list size is captured at construction and
 * compared with each row's layout position to hide the connector line above the first row and
 * below the last.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.StudyPlanNew;

import java.util.List;

public class HistoryStudyPlanChildRvAdapter extends BaseQuickAdapter<StudyPlanNew.DataBean.StudyplanresultBean,BaseViewHolder> {

    private Context context;
    private final int size;

    public HistoryStudyPlanChildRvAdapter(Context context, List<StudyPlanNew.DataBean.StudyplanresultBean> data) {
        super(R.layout.item_rv_history_study_plan_child, data);
        this.context = context;

        // Captured once, so items added or removed later do not move which row counts as the last
        // one.
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyPlanNew.DataBean.StudyplanresultBean item) {
        // The start text is split on a single space and is used only when exactly two parts
        // result; otherwise both time views keep whatever text a recycled row had.
        if (item.getLiveBegin().split(" ").length == 2) {
            helper.setText(R.id.tv_course_play_time_history_plan,item.getLiveBegin().split(" ")[0]);
            helper.setText(R.id.tv_course_play_time_detail_history,item.getLiveBegin().split(" ")[1]);
        }

        helper.setText(R.id.tv_course_name_history_plan_child,item.getName());

        View top = helper.getView(R.id.v_history_study_plan_child_top);
        View bottom = helper.getView(R.id.v_history_study_plan_child_bottom);

        // reset recycled views before hiding the ends of the timeline
        top.setVisibility(View.VISIBLE);
        bottom.setVisibility(View.VISIBLE);

        // With size 3, position 0 hides its top line, position 1 shows both, and position 2 hides
        // its bottom line; a single row hides both. INVISIBLE keeps the lines' space so the row
        // height stays the same.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition == 0) {
            top.setVisibility(View.INVISIBLE);
            if (size == 1) {
                bottom.setVisibility(View.INVISIBLE);
            }
        } else if (layoutPosition == size -1) {
            bottom.setVisibility(View.INVISIBLE);
        }
    }
}
