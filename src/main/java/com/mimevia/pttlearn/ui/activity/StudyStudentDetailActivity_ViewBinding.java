/*
 * Connects StudyStudentDetailActivity to its layout. Ten views are looked up in source and stored
 * in the activity's fields. The back button and the watch-more text get listeners that forward to
 * onViewClicked. unbind reverses all of this once, and a second call throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

/**
 * Binds the learner card and course list, and routes back and the recent-learning link to
 * onViewClicked.
 */
public class StudyStudentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private StudyStudentDetailActivity target;

  /**
   * This field and the next keep the two click views so unbind can remove their listeners after
   * the activity's fields are cleared.
   */
  private View view7f0a1124;

  private View view7f0a112d;

  public StudyStudentDetailActivity_ViewBinding(StudyStudentDetailActivity target) {
    // Searches from the activity's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public StudyStudentDetailActivity_ViewBinding(final StudyStudentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type.
    target.ivHeadStudyStudentDetail = Utils.findRequiredViewAsType(source, R.id.iv_head_study_student_detail, "field 'ivHeadStudyStudentDetail'", ImageView.class);
    target.tvNameStudyStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_name_study_student_detail, "field 'tvNameStudyStudentDetail'", TextView.class);
    target.tvYearMonthStudyStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_year_month_study_student_detail, "field 'tvYearMonthStudyStudentDetail'", TextView.class);
    target.tvCourseCountStudyStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_count_study_student_detail, "field 'tvCourseCountStudyStudentDetail'", TextView.class);
    target.tvStudyTimeStudyStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_study_time_study_student_detail, "field 'tvStudyTimeStudyStudentDetail'", TextView.class);
    target.tvCompanyStudyStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_company_study_student_detail, "field 'tvCompanyStudyStudentDetail'", TextView.class);
    target.tvManagerStudyStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_manager_study_student_detail, "field 'tvManagerStudyStudentDetail'", TextView.class);
    target.tvStudyCenterStudyStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_study_center_study_student_detail, "field 'tvStudyCenterStudyStudentDetail'", TextView.class);
    target.rvStudyStudentDetail = Utils.findRequiredViewAsType(source, R.id.rv_study_student_detail, "field 'rvStudyStudentDetail'", RecyclerView.class);
    target.tvNoDataStudyStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_no_data_study_student_detail, "field 'tvNoDataStudyStudentDetail'", TextView.class);
    // Both listeners call the same method, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_back_study_student_detail, "method 'onViewClicked'");
    view7f0a1124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_more_study_student_detail, "method 'onViewClicked'");
    view7f0a112d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyStudentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the check above.
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.ivHeadStudyStudentDetail = null;
    target.tvNameStudyStudentDetail = null;
    target.tvYearMonthStudyStudentDetail = null;
    target.tvCourseCountStudyStudentDetail = null;
    target.tvStudyTimeStudyStudentDetail = null;
    target.tvCompanyStudyStudentDetail = null;
    target.tvManagerStudyStudentDetail = null;
    target.tvStudyCenterStudyStudentDetail = null;
    target.rvStudyStudentDetail = null;
    target.tvNoDataStudyStudentDetail = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view7f0a1124.setOnClickListener(null);
    view7f0a1124 = null;
    view7f0a112d.setOnClickListener(null);
    view7f0a112d = null;
  }
}
