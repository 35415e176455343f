/*
 * Binds AllCourseActivity's title text, course list and back button from a root view, and clears
 * them again on unbind. The single-argument constructor uses the activity window's decor view as
 * that root. Taps on the back button pass through a debouncing listener to onViewClicked, and
 * unbind may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class AllCourseActivity_ViewBinding implements Unbinder {
  private AllCourseActivity target;

  /**
   * Back button, kept only so unbind can remove its click listener.
   */
  private View view7f0900b8;

  public AllCourseActivity_ViewBinding(AllCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllCourseActivity_ViewBinding(final AllCourseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleAllCourse = Utils.findRequiredViewAsType(source, R.id.tv_title_all_course, "field 'tvTitleAllCourse'", TextView.class);
    target.rvAllCourse = Utils.findRequiredViewAsType(source, R.id.rv_all_course, "field 'rvAllCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_all_course, "method 'onViewClicked'");
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AllCourseActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleAllCourse = null;
    target.rvAllCourse = null;

    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
  }
}
