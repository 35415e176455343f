/*
 * Wires the course-type screen's title text, course list and empty-state text into the activity's
 * fields, and routes clicks on the back image to its onViewClicked. unbind undoes all of this. The
 * one-argument constructor binds against the window's decor view. The two-argument one looks every
 * view up under the given root and fails if one is absent. unbind clears the target reference
 * first, so a second call throws; it also removes the click listener from the stored back view.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class AppointCourseTypeActivity_ViewBinding implements Unbinder {
  private AppointCourseTypeActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back image.
   */
  private View view2131362448;

  public AppointCourseTypeActivity_ViewBinding(AppointCourseTypeActivity target) {
    // Binds against the whole window, so it must run after the activity's setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AppointCourseTypeActivity_ViewBinding(final AppointCourseTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleAppointCourseType = Utils.findRequiredViewAsType(source, R.id.tv_title_appoint_course_type, "field 'tvTitleAppointCourseType'", TextView.class);
    target.rvCourseAppointCourseType = Utils.findRequiredViewAsType(source, R.id.rv_course_appoint_course_type, "field 'rvCourseAppointCourseType'", RecyclerView.class);
    target.tvNoCourse = Utils.findRequiredViewAsType(source, R.id.tv_no_data_appoint_course_type, "field 'tvNoCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_appoint_course_type, "method 'onViewClicked'");
    view2131362448 = view;
    // The listener calls the activity's handler, which takes no view argument, so the clicked view
    // p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppointCourseTypeActivity target = this.target;
    // A second unbind throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleAppointCourseType = null;
    target.rvCourseAppointCourseType = null;
    target.tvNoCourse = null;

    view2131362448.setOnClickListener(null);
    view2131362448 = null;
  }
}
