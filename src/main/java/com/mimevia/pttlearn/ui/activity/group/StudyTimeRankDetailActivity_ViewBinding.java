/*
 * Binds StudyTimeRankDetailActivity's title text and list fields from its layout and sends
 * back-button clicks to its OnClick method through a debouncing listener. unbind clears the fields
 * and detaches the listener. It can run only once: target is nulled, so a second call throws.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class StudyTimeRankDetailActivity_ViewBinding implements Unbinder {
  private StudyTimeRankDetailActivity target;

  /**
   * The back button is held only so unbind can remove its listener; the activity has no field for
   * it.
   */
  private View ivBackView;

  public StudyTimeRankDetailActivity_ViewBinding(StudyTimeRankDetailActivity target) {
    // Uses the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public StudyTimeRankDetailActivity_ViewBinding(final StudyTimeRankDetailActivity target,
      View source) {
    this.target = target;

    target.tvTitleStudyTimeRankDetail = Utils.findRequiredViewAsType(source, R.id.tv_name_study_time_rank_detail, "field 'tvTitleStudyTimeRankDetail'", TextView.class);
    target.rvStudyTimeRankDetail = Utils.findRequiredViewAsType(source, R.id.rv_study_time_rank_detail, "field 'rvStudyTimeRankDetail'", RecyclerView.class);
    View view;
    // The message names the bound method in the error thrown when this id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_back_study_time_rank_detail, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyTimeRankDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleStudyTimeRankDetail = null;
    target.rvStudyTimeRankDetail = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
