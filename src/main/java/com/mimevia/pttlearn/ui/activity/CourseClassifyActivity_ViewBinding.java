/*
 * Looks up the two course lists, the count text and the in-development text of
 * CourseClassifyActivity in a root view, wires the back button to onViewClicked, and clears those
 * links in unbind.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class CourseClassifyActivity_ViewBinding implements Unbinder {
  private CourseClassifyActivity target;

  private View view2131362464;

  public CourseClassifyActivity_ViewBinding(CourseClassifyActivity target) {
    // The window's decor view is searched, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CourseClassifyActivity_ViewBinding(final CourseClassifyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if the id is absent or the view is of another type.
    target.rvTypeCourseClassify = Utils.findRequiredViewAsType(source, R.id.rv_course_classify, "field 'rvTypeCourseClassify'", RecyclerView.class);
    target.tvCountThisTypeCourse = Utils.findRequiredViewAsType(source, R.id.tv_count_this_type_course, "field 'tvCountThisTypeCourse'", TextView.class);
    target.rvCourseListCourseClassify = Utils.findRequiredViewAsType(source, R.id.rv_course_list_course_classify, "field 'rvCourseListCourseClassify'", RecyclerView.class);
    target.tvInDeveloping = Utils.findRequiredViewAsType(source, R.id.tv_in_develop, "field 'tvInDeveloping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_course_classify, "method 'onViewClicked'");
    view2131362464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseClassifyActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields and the button listener drops references between the
    // views and the activity.
    target.rvTypeCourseClassify = null;
    target.tvCountThisTypeCourse = null;
    target.rvCourseListCourseClassify = null;
    target.tvInDeveloping = null;

    view2131362464.setOnClickListener(null);
    view2131362464 = null;
  }
}
