/*
 * Connects StudyCourseCountActivity's annotated view fields and back-button handler to views
 * inside a source view, and undoes this in unbind. The constructor finds the list and the
 * empty-text view by id; each lookup requires the view to exist with the expected type. It then
 * puts a debouncing click listener on the back icon that calls onViewClicked. unbind clears the
 * target's fields, removes the listener and forgets the target, so a second call throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class StudyCourseCountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and the null serves as the "already cleared" marker.
   */
  private StudyCourseCountActivity target;

  /**
   * Keeps the back icon so unbind can remove its click listener.
   */
  private View view7f0a0301;

  @UiThread
  public StudyCourseCountActivity_ViewBinding(StudyCourseCountActivity target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCourseCountActivity_ViewBinding(final StudyCourseCountActivity target, View source
      ) {
    this.target = target;

    View view;
    target.rvStudyCourseCount = Utils.findRequiredViewAsType(source, R.id.rv_study_course_count, "field 'rvStudyCourseCount'", RecyclerView.class);
    target.tvNoStudyCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_no_study_course_count, "field 'tvNoStudyCourseCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_study_course_count, "method 'onViewClicked'");
    view7f0a0301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCourseCountActivity target = this.target;
    // unbind may run only once; a second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudyCourseCount = null;
    target.tvNoStudyCourseCount = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0a0301.setOnClickListener(null);
    view7f0a0301 = null;
  }
}
