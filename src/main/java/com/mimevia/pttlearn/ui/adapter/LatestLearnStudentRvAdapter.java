/*
 * Binds live-lesson learning entries into item_rv_latest_learn_student rows. Each row shows the
 * course name in book-title brackets, the teacher, the live date and the study duration. The
 * duration comes from transfomHourMin, which turns seconds into an hour figure.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.LatestLearn;
import com.mimevia.pttlearn.utils.ArithUtil;

import java.util.List;

public class LatestLearnStudentRvAdapter extends BaseQuickAdapter<LatestLearn.DataBean.ItemsBean, BaseViewHolder> {
  private Context context;

  public LatestLearnStudentRvAdapter(List<LatestLearn.DataBean.ItemsBean> data,
      Context context) {
    super(R.layout.item_rv_latest_learn_student, data);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, LatestLearn.DataBean.ItemsBean item) {
    helper.setText(R.id.tv_course_latest_learn,
        "《" + item.getCourseName() + "》");
    helper.setText(R.id.tv_teacher_name_latest_learn, "讲师:" + item.getTeacher());
    helper.setText(R.id.tv_time_latest_learn, item.getLiveDate());
    helper.setText(R.id.tv_learn_time_hour, transfomHourMin(item.getStudyDuration()));
  }

  /**
   * Splits the seconds into whole hours and leftover whole minutes, dropping any leftover seconds.
   * With no leftover minutes it returns just the hour count, so 7230 gives "2". Otherwise the
   * result combines the hour count with ArithUtil.div of the minutes by 60.0 at scale 1.
   */
  public String transfomHourMin(long totalSecond) {
    long hour = totalSecond / 3600;
    long min = totalSecond % 3600 / 60;
    if (min == 0) {
      return hour + "";
    } else {
      return hour + ArithUtil.div(min, 60.0, 1) + "";
    }
  }

  /**
   * Returns only the minutes left after whole hours, so 3720 seconds gives "2".
   */
  public String transfomMin(long totalSecond) {
    long min = totalSecond % 3600 / 60;
    return min + "";
  }
}
