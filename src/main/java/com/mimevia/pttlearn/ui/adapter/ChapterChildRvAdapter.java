/*
 * Binds a course chapter's child items, showing each item's name and a detail line chosen by
 * comparing the live start time with the current clock. Both texts are then colored by the item's
 * checked flag.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SpecialCourseDetailNew;

import java.text.SimpleDateFormat;
import java.util.List;

public class ChapterChildRvAdapter extends BaseQuickAdapter<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean.LstMerchandiseBean, BaseViewHolder> {

    /**
     * The pattern for parsing liveBegin, built once and reused for every bind.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ChapterChildRvAdapter(@Nullable List<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean.LstMerchandiseBean> data, Context context) {
        super(R.layout.item_rv_chapter_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean.LstMerchandiseBean item) {


        TextView tvName = (TextView) helper.getView(R.id.tv_title_course_item);
        tvName.setText(item.getMerchandiseName());

        TextView tvDetails = (TextView) helper.getView(R.id.tv_study_time_learn_person_course_item);
        int totalTimeSecond = item.getTotalTime();
        String liveBegin = item.getLiveBegin();
        // TimeUtils.string2Millis parses liveBegin with the shared pattern into epoch
        // milliseconds, which are compared with the current time below.
        long l = TimeUtils.string2Millis(liveBegin, dateFormat);
        long currentTimeMillis = System.currentTimeMillis();
        // A start time still in the future shows the not-started text with that time. Otherwise
        // the text depends on the item's total duration.
        if (l > currentTimeMillis)
            tvDetails.setText("课程未开始,开课时间: " + liveBegin);
        else {
            // Integer division truncates, so 3599 seconds gives 59 minutes. Anything under 60
            // seconds gives 0, which picks the live-now text instead of a duration.
            int minutes = totalTimeSecond / 60;
            if (minutes == 0) {
                tvDetails.setText("课程正在直播中" + " | 已学" + item.getStudyPercentage() + " | " + item.getStudyNumber() + "人学过");
            } else {
                tvDetails.setText("课程时长" + minutes + "分钟 | 已学" + item.getStudyPercentage() + " | " + item.getStudyNumber() + "人学过");

            }
        }

        // The color is set in both branches so a recycled row does not keep the highlight from a
        // checked item.
        if (item.isChecked()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.greenBtn));
            tvDetails.setTextColor(mContext.getResources().getColor(R.color.greenBtn));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.textBlackSecond));
            tvDetails.setTextColor(mContext.getResources().getColor(R.color.textBlackSecond));
        }

    }
}
