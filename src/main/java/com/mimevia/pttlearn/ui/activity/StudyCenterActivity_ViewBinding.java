/*
 * Connects a statistics dashboard activity to its inflated layout using ButterKnife helpers.
 * Construction looks up every required view by resource id, stores each one in a field of the
 * activity, and attaches click listeners that all forward to the activity's single onViewClicked
 * handler. The binder keeps the activity and each clickable view so that unbind can later detach
 * them in one pass. Binding must happen once, after the layout exists, and unbind must be called
 * at most once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.SemicircleProgress;

/**
 * Holds the links between one activity instance and its views; the activity keeps the returned
 * Unbinder and calls unbind when the views are torn down.
 */
public class StudyCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means this binding has already
   * been released.
   */
  private StudyCenterActivity target;

  /**
   * Each View field below holds a clickable view so unbind can remove its listener; for views the
   * activity also stores in a field, this reference survives after the activity field is cleared.
   */
  private View latestSevenDayView;

  private View latestThirtyDayView;

  private View accordingYearView;

  private View selectYearNewAddStudentView;

  private View filterStudyCenterView;

  private View backStudyCenterView;

  /**
   * The three month/year selector layouts and the back icon have no matching activity field, so
   * these binder fields are the only references kept to them.
   */
  private View selectMonthYearStudyCourseMsgView;

  private View selectMonthYearStudyTimeView;

  private View selectMonthYearStudyAndExamView;

  /**
   * Uses the window's decor view as the search root, so every id must be inside the activity's
   * content; before setContentView the lookups find nothing and the constructor throws.
   */
  public StudyCenterActivity_ViewBinding(StudyCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches for each id under source. Any view that is missing or of the wrong class makes the
   * matching Utils call throw, so a layout change surfaces here at bind time rather than as a
   * later NullPointerException.
   */
  public StudyCenterActivity_ViewBinding(final StudyCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the lookup, the cast, the stored reference and the
    // listener all need that same view.
    View view;
    // The quoted string appears only in the exception message, naming the activity member that
    // could not be filled when the id is not found.
    target.drawerLayoutStudyCenter = Utils.findRequiredViewAsType(source, R.id.drawer_Layout_study_center, "field 'drawerLayoutStudyCenter'", DrawerLayout.class);
    target.tvStudentTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_student_total_count, "field 'tvStudentTotalCount'", TextView.class);
    target.tvThisMonthStudyPercent = Utils.findRequiredViewAsType(source, R.id.tv_this_month_study_percent, "field 'tvThisMonthStudyPercent'", TextView.class);
    target.tvThisMonthStudyTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_this_month_study_total_people, "field 'tvThisMonthStudyTotalPeople'", TextView.class);
    target.tvThisMonthStudyTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_this_month_study_total_time, "field 'tvThisMonthStudyTotalTime'", TextView.class);
    target.tvPopularTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_popular_teacher_name, "field 'tvPopularTeacherName'", TextView.class);
    target.tvPopularCourseName = Utils.findRequiredViewAsType(source, R.id.tv_popular_course_name, "field 'tvPopularCourseName'", TextView.class);
    target.tvPopularPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_popular_person_count, "field 'tvPopularPersonCount'", TextView.class);
    target.tvPopularExamPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_popular_exam_person_count, "field 'tvPopularExamPersonCount'", TextView.class);
    target.tvMonthAStudentName = Utils.findRequiredViewAsType(source, R.id.tv_month_a_student_name, "field 'tvMonthAStudentName'", TextView.class);
    target.tvAStudentCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_a_student_course_count, "field 'tvAStudentCourseCount'", TextView.class);
    target.tvAStudentStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_a_student_study_time, "field 'tvAStudentStudyTime'", TextView.class);
    target.pbThisMonthStudyPercent = Utils.findRequiredViewAsType(source, R.id.pb_this_month_study_percent, "field 'pbThisMonthStudyPercent'", SemicircleProgress.class);
    target.tvNewAddStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_new_add_student_count, "field 'tvNewAddStudentCount'", TextView.class);
    target.ivNewAddStudentDownOrUp = Utils.findRequiredViewAsType(source, R.id.iv_new_add_studnet_down_or_up, "field 'ivNewAddStudentDownOrUp'", ImageView.class);
    target.tvCompareLastMonthUpRate = Utils.findRequiredViewAsType(source, R.id.tv_compare_last_month_up_rate, "field 'tvCompareLastMonthUpRate'", TextView.class);
    target.ivMonthAStudentHead = Utils.findRequiredViewAsType(source, R.id.iv_month_a_student_head, "field 'ivMonthAStudentHead'", ImageView.class);
    target.tvBestStudyCenter = Utils.findRequiredViewAsType(source, R.id.tv_best_study_center, "field 'tvBestStudyCenter'", TextView.class);
    target.tvBestStudyCenterPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_best_study_center_people_count, "field 'tvBestStudyCenterPeopleCount'", TextView.class);
    target.tvBestStudyCenterCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_best_study_center_course_count, "field 'tvBestStudyCenterCourseCount'", TextView.class);
    target.tvBestStudyCenterStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_best_study_center_study_time, "field 'tvBestStudyCenterStudyTime'", TextView.class);
    target.tvBestBranchName = Utils.findRequiredViewAsType(source, R.id.tv_best_branch_name, "field 'tvBestBranchName'", TextView.class);
    target.tvBestBranchPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_best_branch_people_count, "field 'tvBestBranchPeopleCount'", TextView.class);
    target.tvBestBranchCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_best_branch_course_count, "field 'tvBestBranchCourseCount'", TextView.class);
    target.tvBestBranchStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_best_branch_study_time, "field 'tvBestBranchStudyTime'", TextView.class);
    target.tvBestRepresentative = Utils.findRequiredViewAsType(source, R.id.tv_best_representative, "field 'tvBestRepresentative'", TextView.class);
    target.tvBestRepresentativePeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_best_representative_people_count, "field 'tvBestRepresentativePeopleCount'", TextView.class);
    target.tvBestRepresentativeCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_best_representative_course_count, "field 'tvBestRepresentativeCourseCount'", TextView.class);
    target.tvBestRepresentativeStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_best_representative_study_time, "field 'tvBestRepresentativeStudyTime'", TextView.class);
    target.tvAddStudentCountDetail = Utils.findRequiredViewAsType(source, R.id.tv_add_student_count_detail, "field 'tvAddStudentCountDetail'", TextView.class);
    // These three divider lines are bound as plain View with no cast, so their layout entries may
    // be of any view class.
    target.lineLatestSevenDay = Utils.findRequiredView(source, R.id.line_latest_seven_day, "field 'lineLatestSevenDay'");
    target.lineLatestThirtyDay = Utils.findRequiredView(source, R.id.line_latest_thirty_day, "field 'lineLatestThirtyDay'");
    target.lineAccordingYear = Utils.findRequiredView(source, R.id.line_according_year, "field 'lineAccordingYear'");
    target.tvDesAddStudentDeatil = Utils.findRequiredViewAsType(source, R.id.tv_des_new_add_student_detail, "field 'tvDesAddStudentDeatil'", TextView.class);
    target.barChartNewAddStudent = Utils.findRequiredViewAsType(source, R.id.bar_new_add_student, "field 'barChartNewAddStudent'", BarChart.class);
    // Looks the view up untyped first so the same instance can be cast for the activity field and
    // also kept here for the listener; the message names both the field and the handler that need
    // it.
    view = Utils.findRequiredView(source, R.id.tv_latest_seven_day, "field 'tvLatestSevenDay' and method 'onViewClicked'");
    // castView throws if the view under this id is not a TextView, naming the field in its
    // message.
    target.tvLatestSevenDay = Utils.castView(view, R.id.tv_latest_seven_day, "field 'tvLatestSevenDay'", TextView.class);
    // Kept so unbind can clear this view's listener even after the activity's own field has been
    // set to null.
    latestSevenDayView = view;
    // ButterKnife's debouncing listener drops a second click until the main thread posts a
    // re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same handler, which receives the clicked view so it can
        // tell the sources apart, presumably by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_latest_thirty_day, "field 'tvLatestThirtyDay' and method 'onViewClicked'");
    target.tvLatestThirtyDay = Utils.castView(view, R.id.tv_latest_thirty_day, "field 'tvLatestThirtyDay'", TextView.class);
    latestThirtyDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_according_year, "field 'tvAccordingYear' and method 'onViewClicked'");
    target.tvAccordingYear = Utils.castView(view, R.id.tv_according_year, "field 'tvAccordingYear'", TextView.class);
    accordingYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound between two clickable views; its position does not matter because each lookup is
    // independent of the others.
    target.tvYearNewAddStudent = Utils.findRequiredViewAsType(source, R.id.tv_year_new_add_student, "field 'tvYearNewAddStudent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_select_year_new_add_student, "field 'lltSelectYearNewAddStudent' and method 'onViewClicked'");
    target.lltSelectYearNewAddStudent = Utils.castView(view, R.id.llt_select_year_new_add_student, "field 'lltSelectYearNewAddStudent'", LinearLayout.class);
    selectYearNewAddStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudyCourseMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_study_course_msg_count, "field 'tvStudyCourseMsgCount'", TextView.class);
    target.tvMonthYearStudyCouseMsg = Utils.findRequiredViewAsType(source, R.id.tv_month_year_study_course_msg, "field 'tvMonthYearStudyCouseMsg'", TextView.class);
    target.pieChartStudyCourseMsg = Utils.findRequiredViewAsType(source, R.id.pie_chat_study_course_msg, "field 'pieChartStudyCourseMsg'", PieChart.class);
    target.tvMonthYearStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_month_year_study_time, "field 'tvMonthYearStudyTime'", TextView.class);
    target.pieChartStudyTime = Utils.findRequiredViewAsType(source, R.id.pie_chat_study_time, "field 'pieChartStudyTime'", PieChart.class);
    target.tvMonthYearStudyAndExam = Utils.findRequiredViewAsType(source, R.id.tv_month_year_study_and_exam, "field 'tvMonthYearStudyAndExam'", TextView.class);
    target.barStudyAndExam = Utils.findRequiredViewAsType(source, R.id.bar_study_and_exam, "field 'barStudyAndExam'", BarChart.class);
    target.tvBranchCompanyText = Utils.findRequiredViewAsType(source, R.id.tv_branch_company_text, "field 'tvBranchCompanyText'", TextView.class);
    target.rvBranchCompanyStudyCenter = Utils.findRequiredViewAsType(source, R.id.rv_branch_company_study_center, "field 'rvBranchCompanyStudyCenter'", MyRecyclerView.class);
    target.tvManagerText = Utils.findRequiredViewAsType(source, R.id.tv_manager_text, "field 'tvManagerText'", TextView.class);
    target.rvManagerStudyCenter = Utils.findRequiredViewAsType(source, R.id.rv_manager_study_center, "field 'rvManagerStudyCenter'", MyRecyclerView.class);
    target.tvDealerText = Utils.findRequiredViewAsType(source, R.id.tv_dealer_text, "field 'tvDealerText'", TextView.class);
    target.rvDealerStudyCenter = Utils.findRequiredViewAsType(source, R.id.rv_dealer_study_center, "field 'rvDealerStudyCenter'", MyRecyclerView.class);
    // The filter control is the last view that is both stored on the activity and wired to the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_filter_study_center, "field 'tvFilterStudyCenter' and method 'onViewClicked'");
    target.tvFilterStudyCenter = Utils.castView(view, R.id.tv_filter_study_center, "field 'tvFilterStudyCenter'", TextView.class);
    filterStudyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the handler is bound here, so the lookup message names the method alone and the view is
    // never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back_study_center, "method 'onViewClicked'");
    backStudyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the back icon, this and the next two selector layouts need a click listener but no
    // activity field.
    view = Utils.findRequiredView(source, R.id.llt_select_month_year_study_course_msg, "method 'onViewClicked'");
    selectMonthYearStudyCourseMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_select_month_year_study_time, "method 'onViewClicked'");
    selectMonthYearStudyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_select_month_year_study_and_exam, "method 'onViewClicked'");
    selectMonthYearStudyAndExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding: it clears the activity's view fields and removes every listener this
   * binder attached, so the views no longer hold listeners that reference the activity.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, because the assignments that follow still
    // need the activity.
    StudyCenterActivity target = this.target;
    // A second call finds target already null and fails here instead of running the loop a second
    // time against views it has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a call that fails partway still counts as unbound.
    this.target = null;

    // Nulls every field the constructor filled, so later code in the activity sees null rather
    // than a view from a layout that has been torn down.
    target.drawerLayoutStudyCenter = null;
    target.tvStudentTotalCount = null;
    target.tvThisMonthStudyPercent = null;
    target.tvThisMonthStudyTotalPeople = null;
    target.tvThisMonthStudyTotalTime = null;
    target.tvPopularTeacherName = null;
    target.tvPopularCourseName = null;
    target.tvPopularPersonCount = null;
    target.tvPopularExamPersonCount = null;
    target.tvMonthAStudentName = null;
    target.tvAStudentCourseCount = null;
    target.tvAStudentStudyTime = null;
    target.pbThisMonthStudyPercent = null;
    target.tvNewAddStudentCount = null;
    target.ivNewAddStudentDownOrUp = null;
    target.tvCompareLastMonthUpRate = null;
    target.ivMonthAStudentHead = null;
    target.tvBestStudyCenter = null;
    target.tvBestStudyCenterPeopleCount = null;
    target.tvBestStudyCenterCourseCount = null;
    target.tvBestStudyCenterStudyTime = null;
    target.tvBestBranchName = null;
    target.tvBestBranchPeopleCount = null;
    target.tvBestBranchCourseCount = null;
    target.tvBestBranchStudyTime = null;
    target.tvBestRepresentative = null;
    target.tvBestRepresentativePeopleCount = null;
    target.tvBestRepresentativeCourseCount = null;
    target.tvBestRepresentativeStudyTime = null;
    target.tvAddStudentCountDetail = null;
    target.lineLatestSevenDay = null;
    target.lineLatestThirtyDay = null;
    target.lineAccordingYear = null;
    target.tvDesAddStudentDeatil = null;
    target.barChartNewAddStudent = null;
    target.tvLatestSevenDay = null;
    target.tvLatestThirtyDay = null;
    target.tvAccordingYear = null;
    target.tvYearNewAddStudent = null;
    target.lltSelectYearNewAddStudent = null;
    target.tvStudyCourseMsgCount = null;
    target.tvMonthYearStudyCouseMsg = null;
    target.pieChartStudyCourseMsg = null;
    target.tvMonthYearStudyTime = null;
    target.pieChartStudyTime = null;
    target.tvMonthYearStudyAndExam = null;
    target.barStudyAndExam = null;
    target.tvBranchCompanyText = null;
    target.rvBranchCompanyStudyCenter = null;
    target.tvManagerText = null;
    target.rvManagerStudyCenter = null;
    target.tvDealerText = null;
    target.rvDealerStudyCenter = null;
    target.tvFilterStudyCenter = null;

    // Each listener is an anonymous class holding the activity; removing it breaks the link from
    // the view back to the activity before the stored reference is dropped.
    latestSevenDayView.setOnClickListener(null);
    latestSevenDayView = null;
    latestThirtyDayView.setOnClickListener(null);
    latestThirtyDayView = null;
    accordingYearView.setOnClickListener(null);
    accordingYearView = null;
    selectYearNewAddStudentView.setOnClickListener(null);
    selectYearNewAddStudentView = null;
    filterStudyCenterView.setOnClickListener(null);
    filterStudyCenterView = null;
    // The remaining four views exist only in this binder, so these are the last references it
    // clears.
    backStudyCenterView.setOnClickListener(null);
    backStudyCenterView = null;
    selectMonthYearStudyCourseMsgView.setOnClickListener(null);
    selectMonthYearStudyCourseMsgView = null;
    selectMonthYearStudyTimeView.setOnClickListener(null);
    selectMonthYearStudyTimeView = null;
    selectMonthYearStudyAndExamView.setOnClickListener(null);
    selectMonthYearStudyAndExamView = null;
  }
}
