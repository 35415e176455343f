/*
 * Connects EvaluateNewActivity's annotated fields and click handler to the views in its layout,
 * and clears them again on unbind. The constructor looks up each required view by id and stores
 * the star bars, labels and comment box in the activity's fields. It gives the back and submit
 * buttons debouncing listeners, and both listeners pass the clicked view to onViewClicked. The two
 * buttons are kept here so unbind can detach their listeners, and unbind can run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.RatingBar;

public class EvaluateNewActivity_ViewBinding implements Unbinder {
  private EvaluateNewActivity target;

  private View ivBackCourseEvaluateView;
  private View btnSubmitCourseEvaluateView;

  public EvaluateNewActivity_ViewBinding(EvaluateNewActivity activity) {
    // Starts from the window's decor view, so the lookups search the whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  public EvaluateNewActivity_ViewBinding(final EvaluateNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not a RatingBar; the quoted field name appears
    // in that error.
    target.starTeacher = Utils.findRequiredViewAsType(source, R.id.star_teacher, "field 'starTeacher'", RatingBar.class);
    target.tvTeacherScore = Utils.findRequiredViewAsType(source, R.id.tv_teacher_score, "field 'tvTeacherScore'", TextView.class);
    target.tvTeacherEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_teacher_evaluate, "field 'tvTeacherEvaluate'", TextView.class);
    target.starCourseContent = Utils.findRequiredViewAsType(source, R.id.star_course_content, "field 'starCourseContent'", RatingBar.class);
    target.tvCourseScore = Utils.findRequiredViewAsType(source, R.id.tv_course_score, "field 'tvCourseScore'", TextView.class);
    target.tvCourseEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_course_evaluate, "field 'tvCourseEvaluate'", TextView.class);
    target.etEvaluateCourse = Utils.findRequiredViewAsType(source, R.id.et_evaluate_course, "field 'etEvaluateCourse'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_course_evaluate, "method 'onViewClicked'");
    ivBackCourseEvaluateView = view;
    // Passes the clicked view on, so onViewClicked can tell back from submit by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_course_evaluate, "method 'onViewClicked'");
    btnSubmitCourseEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateNewActivity target = this.target;
    // A second call fails here instead of working on bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starTeacher = null;
    target.tvTeacherScore = null;
    target.tvTeacherEvaluate = null;
    target.starCourseContent = null;
    target.tvCourseScore = null;
    target.tvCourseEvaluate = null;
    target.etEvaluateCourse = null;

    // Detaching the listeners stops later clicks from calling into an activity whose fields are
    // now null.
    ivBackCourseEvaluateView.setOnClickListener(null);
    ivBackCourseEvaluateView = null;
    btnSubmitCourseEvaluateView.setOnClickListener(null);
    btnSubmitCourseEvaluateView = null;
  }
}
