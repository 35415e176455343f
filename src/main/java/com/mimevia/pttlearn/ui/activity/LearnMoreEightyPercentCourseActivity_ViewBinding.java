/*
 * Connects LearnMoreEightyPercentCourseActivity to its layout. The constructor stores the list and
 * two text views from the given root view in the activity's fields and sends clicks on the back
 * view to onViewClicked. unbind clears those fields and the listener, and it may be called only
 * once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class LearnMoreEightyPercentCourseActivity_ViewBinding implements Unbinder {
  private LearnMoreEightyPercentCourseActivity target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View view2131362564;

  public LearnMoreEightyPercentCourseActivity_ViewBinding(
      LearnMoreEightyPercentCourseActivity target) {
    // When no root view is given, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LearnMoreEightyPercentCourseActivity_ViewBinding(
      final LearnMoreEightyPercentCourseActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.rvStudyMoreEighty = Utils.findRequiredViewAsType(source, R.id.rv_study_more_eighty_percent, "field 'rvStudyMoreEighty'", RecyclerView.class);
    target.tvNoStudyMoreEighty = Utils.findRequiredViewAsType(source, R.id.tv_no_study_more_eighty_percent, "field 'tvNoStudyMoreEighty'", TextView.class);
    target.tvStudyMoreEight = Utils.findRequiredViewAsType(source, R.id.tv_study_more_eighty, "field 'tvStudyMoreEight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_study_more_eighty_percent, "method 'onViewClicked'");
    view2131362564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LearnMoreEightyPercentCourseActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudyMoreEighty = null;
    target.tvNoStudyMoreEighty = null;
    target.tvStudyMoreEight = null;

    view2131362564.setOnClickListener(null);
    view2131362564 = null;
  }
}
