/*
 * Fills each study-rank detail row with the study time, course and teacher names, and a learner
 * count followed by "人学习过".
 */
package com.mimevia.pttlearn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.TrainingStudyTimeRankDetail;

import java.util.List;

public class TrainingStudyRankDetailRvAdapter extends BaseQuickAdapter<TrainingStudyTimeRankDetail.DataBean,BaseViewHolder>{
    public TrainingStudyRankDetailRvAdapter(List<TrainingStudyTimeRankDetail.DataBean> data) {
        super(R.layout.item_rv_training_study_rank_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingStudyTimeRankDetail.DataBean item) {
        helper.setText(R.id.tv_time_training_rank_time_detail,item.getStudyTime());
        helper.setText(R.id.tv_training_name_study_rank_detail,item.getMerchandiseName());
        helper.setText(R.id.tv_teacher_name_study_rank_detail,item.getTeacherName());
        // Example: a studyNumber of 12 shows "12人学习过".
        helper.setText(R.id.tv_study_times_study_rank_detail,item.getStudyNumber()+"人学习过");
    }
}
