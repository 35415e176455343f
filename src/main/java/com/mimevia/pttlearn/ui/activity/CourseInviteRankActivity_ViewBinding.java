/*
 * Connects the activity's layout to its field and click handler: the constructor finds the ranking
 * RecyclerView and both buttons in the source view, stores the list in rvInviteRank and routes
 * each button's clicks to onViewClicked. The one-argument constructor uses the window's decor view
 * as the source. unbind clears the field and both listeners and may run once only; a second call
 * throws IllegalStateException.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class CourseInviteRankActivity_ViewBinding implements Unbinder {
  private CourseInviteRankActivity target;

  /**
   * Kept so that unbind can remove the listener from this view.
   */
  private View view7f090298;

  private View view7f09036a;

  public CourseInviteRankActivity_ViewBinding(CourseInviteRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseInviteRankActivity_ViewBinding(final CourseInviteRankActivity target, View source) {
    this.target = target;

    View view;
    target.rvInviteRank = Utils.findRequiredViewAsType(source, R.id.rv_course_invite_rank, "field 'rvInviteRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_course_invite_rank, "method 'onViewClicked'");
    view7f090298 = view;
    // Each button gets a DebouncingOnClickListener, and onViewClicked still applies its own
    // fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_course_invite_right_now, "method 'onViewClicked'");
    view7f09036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseInviteRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInviteRank = null;

    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
  }
}
