/*
 * Connects EvaluateSpecialSubjectActivity's fields to the views of its layout and routes the back
 * and submit clicks to onViewClicked. The constructor looks up each view by id and writes it
 * straight into the activity's package-visible fields. unbind reverses that, clearing the fields
 * and both click listeners. The binding keeps the target and the two clickable views only so that
 * unbind can undo the work, and it can be unbound once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.RatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluateSpecialSubjectActivity_ViewBinding implements Unbinder {
  private EvaluateSpecialSubjectActivity target;

  /**
   * Held only so that unbind can remove the listeners set on these views.
   */
  private View viewBackEvaluate;

  private View viewSubmitEvaluate;

  public EvaluateSpecialSubjectActivity_ViewBinding(EvaluateSpecialSubjectActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateSpecialSubjectActivity_ViewBinding(final EvaluateSpecialSubjectActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field being filled, so a lookup that fails points to the
    // field whose view it was.
    target.ivLogoEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_logo_evaluate, "field 'ivLogoEvaluate'", ImageView.class);
    target.tvCourseTitleEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_course_title_evaluate, "field 'tvCourseTitleEvaluate'", TextView.class);
    target.tvTeacherNameEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name_evaluate, "field 'tvTeacherNameEvaluate'", TextView.class);
    target.starTeacher = Utils.findRequiredViewAsType(source, R.id.star_teacher, "field 'starTeacher'", RatingBar.class);
    target.tvTeacherEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_teacher_evaluate, "field 'tvTeacherEvaluate'", TextView.class);
    target.flowTeacherEvaluate = Utils.findRequiredViewAsType(source, R.id.flow_teacher_evaluate, "field 'flowTeacherEvaluate'", TagFlowLayout.class);
    target.etTeacherSuggest = Utils.findRequiredViewAsType(source, R.id.et_teacher_suggest, "field 'etTeacherSuggest'", EditText.class);
    target.starCourseContent = Utils.findRequiredViewAsType(source, R.id.star_course_content, "field 'starCourseContent'", RatingBar.class);
    target.tvCourseContentEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_course_content_evaluate, "field 'tvCourseContentEvaluate'", TextView.class);
    target.flowCourseContentEvaluate = Utils.findRequiredViewAsType(source, R.id.flow_course_content_evaluate, "field 'flowCourseContentEvaluate'", TagFlowLayout.class);
    target.etCourseContentSuggest = Utils.findRequiredViewAsType(source, R.id.et_course_content_suggest, "field 'etCourseContentSuggest'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_evaluate, "method 'onViewClicked'");
    viewBackEvaluate = view;
    // doClick forwards the clicked view to the activity, where onViewClicked switches on its id to
    // choose between back and submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_evaluate, "method 'onViewClicked'");
    viewSubmitEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateSpecialSubjectActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogoEvaluate = null;
    target.tvCourseTitleEvaluate = null;
    target.tvTeacherNameEvaluate = null;
    target.starTeacher = null;
    target.tvTeacherEvaluate = null;
    target.flowTeacherEvaluate = null;
    target.etTeacherSuggest = null;
    target.starCourseContent = null;
    target.tvCourseContentEvaluate = null;
    target.flowCourseContentEvaluate = null;
    target.etCourseContentSuggest = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer hold the activity.
    viewBackEvaluate.setOnClickListener(null);
    viewBackEvaluate = null;
    viewSubmitEvaluate.setOnClickListener(null);
    viewSubmitEvaluate = null;
  }
}
