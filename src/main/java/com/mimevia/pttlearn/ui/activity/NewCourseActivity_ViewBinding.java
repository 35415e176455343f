/*
 * Connects NewCourseActivity to its layout. It looks up the course RecyclerView into rvNewCourse
 * and routes clicks on the back button to onViewClicked, and unbind undoes both.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class NewCourseActivity_ViewBinding implements Unbinder {
  private NewCourseActivity target;

  private View view7f0a02d3;

  public NewCourseActivity_ViewBinding(NewCourseActivity target) {
    // The single-argument form binds against the activity window's decor view, so lookups search
    // the whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public NewCourseActivity_ViewBinding(final NewCourseActivity target, View source) {
    this.target = target;

    View view;
    target.rvNewCourse = Utils.findRequiredViewAsType(source, R.id.rv_new_course, "field 'rvNewCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_new_course, "method 'onViewClicked'");
    view7f0a02d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewCourseActivity target = this.target;
    // unbind may run only once. A second call throws because the target reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNewCourse = null;

    view7f0a02d3.setOnClickListener(null);
    view7f0a02d3 = null;
  }
}
