/*
 * Connects StudentLatestLearnActivity's list field and empty-message field to views found by id
 * under the root. A debounced click on the back button is sent to onViewClicked, which takes no
 * arguments. unbind clears the fields and the listener, and throws if it is called again.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class StudentLatestLearnActivity_ViewBinding implements Unbinder {
  private StudentLatestLearnActivity target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View view7f0a02fe;

  public StudentLatestLearnActivity_ViewBinding(StudentLatestLearnActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public StudentLatestLearnActivity_ViewBinding(final StudentLatestLearnActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvStudentLatestLearn = Utils.findRequiredViewAsType(source, R.id.rv_student_latest_learn, "field 'rvStudentLatestLearn'", RecyclerView.class);
    target.tvNotLatestLearnData = Utils.findRequiredViewAsType(source, R.id.tv_not_latest_learn_data, "field 'tvNotLatestLearnData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_student_latest_learn, "method 'onViewClicked'");
    view7f0a02fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentLatestLearnActivity target = this.target;
    // A repeated unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentLatestLearn = null;
    target.tvNotLatestLearnData = null;

    view7f0a02fe.setOnClickListener(null);
    view7f0a02fe = null;
  }
}
