/*
 * Connects an EvaluateActivity to its layout: it looks up each required view by id and assigns it
 * to the activity's matching field. Taps on the back and submit views are routed to onViewClicked
 * through debouncing listeners. The one-argument constructor uses the window's decor view as the
 * search root. unbind nulls the fields and removes the listeners once; calling it again throws.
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

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already released.
   */
  private EvaluateActivity target;

  /**
   * Kept only so unbind can detach the listener it set on this view.
   */
  private View viewIvBackEvaluate;

  private View viewBtnSubmitEvaluate;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so the layout must contain every one of these ids with the listed types.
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
    viewIvBackEvaluate = view;
    // The debouncing listener adds the library's own short click debounce in front of the
    // fast-click check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_evaluate, "method 'onViewClicked'");
    viewBtnSubmitEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the null check reject a second unbind before anything is
    // cleared.
    EvaluateActivity target = this.target;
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

    // Removing the listeners drops the references they hold to the activity.
    viewIvBackEvaluate.setOnClickListener(null);
    viewIvBackEvaluate = null;
    viewBtnSubmitEvaluate.setOnClickListener(null);
    viewBtnSubmitEvaluate = null;
  }
}
