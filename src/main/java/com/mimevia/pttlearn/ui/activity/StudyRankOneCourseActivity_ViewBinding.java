/*
 * Connects StudyRankOneCourseActivity to its layout. The constructor looks up fifteen views and
 * stores them in the activity's fields. It then puts a click listener on seven more views, each
 * forwarding to the activity's one onViewClicked. Those seven click views are also kept here,
 * because unbind must reach them after the activity's fields are cleared. unbind nulls every
 * field, removes the listeners, and may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

/**
 * Binds the one-course rank screen: the filter drawer and its three lists, the study and exam
 * rank lists, the three counters with their underlines, and the clicks that go to onViewClicked.
 */
public class StudyRankOneCourseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private StudyRankOneCourseActivity target;

  /**
   * This field and the six below each hold one view that got a click listener, so unbind can clear
   * it.
   */
  private View view7f0a110f;

  private View view7f0a111c;

  private View view7f0a1122;

  private View view7f0a1123;

  private View view7f0a1117;

  private View view7f0a1116;

  private View view7f0a1115;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout. The content view must already be set.
   */
  public StudyRankOneCourseActivity_ViewBinding(StudyRankOneCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is missing from source or the view has another type,
   * the library throws an exception naming the field. A layout change that drops or retypes one of
   * these ids therefore fails at bind time, not later at use.
   */
  public StudyRankOneCourseActivity_ViewBinding(final StudyRankOneCourseActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayoutStudyRank = Utils.findRequiredViewAsType(source, R.id.drawer_Layout_study_rank, "field 'drawerLayoutStudyRank'", DrawerLayout.class);
    target.rvBranchCompanyFilter = Utils.findRequiredViewAsType(source, R.id.rv_branch_company_study_rank, "field 'rvBranchCompanyFilter'", RecyclerView.class);
    target.rvManagerStudyRank = Utils.findRequiredViewAsType(source, R.id.rv_manager_study_rank, "field 'rvManagerStudyRank'", RecyclerView.class);
    target.rvDealerStudyRank = Utils.findRequiredViewAsType(source, R.id.rv_dealer_study_rank, "field 'rvDealerStudyRank'", RecyclerView.class);
    target.rvStudyInfoRank = Utils.findRequiredViewAsType(source, R.id.rv_study_info_rank, "field 'rvStudyInfoRank'", RecyclerView.class);
    target.rvExamScoreRank = Utils.findRequiredViewAsType(source, R.id.rv_exam_score_rank, "field 'rvExamScoreRank'", RecyclerView.class);
    target.tvCourseNameStudyRank = Utils.findRequiredViewAsType(source, R.id.tv_course_name_study_rank, "field 'tvCourseNameStudyRank'", TextView.class);
    target.tvStudyPersonCountStudyRank = Utils.findRequiredViewAsType(source, R.id.tv_study_person_count_study_rank, "field 'tvStudyPersonCountStudyRank'", TextView.class);
    target.tvStudyOverEightyStudyRank = Utils.findRequiredViewAsType(source, R.id.tv_study_over_eighty_study_rank, "field 'tvStudyOverEightyStudyRank'", TextView.class);
    target.tvExamPersonCountStudyRank = Utils.findRequiredViewAsType(source, R.id.tv_exam_person_count_study_rank, "field 'tvExamPersonCountStudyRank'", TextView.class);
    // The three underline views are bound as plain View, so any view type is accepted for them.
    target.lineStudyPersonCountStudyRank = Utils.findRequiredView(source, R.id.line_study_person_count_study_rank, "field 'lineStudyPersonCountStudyRank'");
    target.lineStudyOverEightyStudyRank = Utils.findRequiredView(source, R.id.line_study_over_eighty_study_rank, "field 'lineStudyOverEightyStudyRank'");
    target.lineExamPersonCountStudyRank = Utils.findRequiredView(source, R.id.line_exam_person_count_study_rank, "field 'lineExamPersonCountStudyRank'");
    target.lltStudyRankContainer = Utils.findRequiredViewAsType(source, R.id.llt_study_rank_container, "field 'lltStudyRankContainer'", LinearLayout.class);
    target.lltExamRankContainer = Utils.findRequiredViewAsType(source, R.id.llt_exam_rank_container, "field 'lltExamRankContainer'", LinearLayout.class);
    // The back button, filter entry, drawer reset and confirm, and the three counter rows all call
    // the same onViewClicked. The activity must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back_study_rank_one_course, "method 'onViewClicked'");
    view7f0a110f = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run. This applies on top of any click check the activity makes itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_study_rank_one_course, "method 'onViewClicked'");
    view7f0a111c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_reset_study_rank_filter, "method 'onViewClicked'");
    view7f0a1122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_confirm_study_rank_filter, "method 'onViewClicked'");
    view7f0a1123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_study_person_count_study_rank, "method 'onViewClicked'");
    view7f0a1117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_study_over_eighty_study_rank, "method 'onViewClicked'");
    view7f0a1116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_exam_person_count_study_rank, "method 'onViewClicked'");
    view7f0a1115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before anything else, so the check below fails on
    // every later call.
    StudyRankOneCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, which must not be used
    // after this.
    target.drawerLayoutStudyRank = null;
    target.rvBranchCompanyFilter = null;
    target.rvManagerStudyRank = null;
    target.rvDealerStudyRank = null;
    target.rvStudyInfoRank = null;
    target.rvExamScoreRank = null;
    target.tvCourseNameStudyRank = null;
    target.tvStudyPersonCountStudyRank = null;
    target.tvStudyOverEightyStudyRank = null;
    target.tvExamPersonCountStudyRank = null;
    target.lineStudyPersonCountStudyRank = null;
    target.lineStudyOverEightyStudyRank = null;
    target.lineExamPersonCountStudyRank = null;
    target.lltStudyRankContainer = null;
    target.lltExamRankContainer = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view7f0a110f.setOnClickListener(null);
    view7f0a110f = null;
    view7f0a111c.setOnClickListener(null);
    view7f0a111c = null;
    view7f0a1122.setOnClickListener(null);
    view7f0a1122 = null;
    view7f0a1123.setOnClickListener(null);
    view7f0a1123 = null;
    view7f0a1117.setOnClickListener(null);
    view7f0a1117 = null;
    view7f0a1116.setOnClickListener(null);
    view7f0a1116 = null;
    view7f0a1115.setOnClickListener(null);
    view7f0a1115 = null;
  }
}
