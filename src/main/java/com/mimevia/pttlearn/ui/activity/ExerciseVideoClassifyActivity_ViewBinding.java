/*
 * Connects ExerciseVideoClassifyActivity to its layout. The constructor looks up each required
 * view by id under the source view, stores it in the activity's field, and sends clicks on the
 * back icon to onViewClicked through a debouncing listener. unbind reverses this by clearing the
 * fields and the listener; it works only once, because a second call finds target null and throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class ExerciseVideoClassifyActivity_ViewBinding implements Unbinder {
  private ExerciseVideoClassifyActivity target;

  private View ivBackCourseClassifyView;

  public ExerciseVideoClassifyActivity_ViewBinding(ExerciseVideoClassifyActivity target) {
    // With the window's decor view as the source, the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseVideoClassifyActivity_ViewBinding(final ExerciseVideoClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.rvTypeCourseClassify = Utils.findRequiredViewAsType(source, R.id.rv_course_classify, "field 'rvTypeCourseClassify'", RecyclerView.class);
    target.tvCountThisTypeCourse = Utils.findRequiredViewAsType(source, R.id.tv_count_this_type_course, "field 'tvCountThisTypeCourse'", TextView.class);
    target.rvCourseListCourseClassify = Utils.findRequiredViewAsType(source, R.id.rv_course_list_course_classify, "field 'rvCourseListCourseClassify'", RecyclerView.class);
    target.tvInDeveloping = Utils.findRequiredViewAsType(source, R.id.tv_in_develop, "field 'tvInDeveloping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_course_classify, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its listener.
    ivBackCourseClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseVideoClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which is what makes a second unbind throw.
    this.target = null;

    target.rvTypeCourseClassify = null;
    target.tvCountThisTypeCourse = null;
    target.rvCourseListCourseClassify = null;
    target.tvInDeveloping = null;

    ivBackCourseClassifyView.setOnClickListener(null);
    ivBackCourseClassifyView = null;
  }
}
