/*
 * Wires InviteRankActivity's views by id: the list view goes into rvInviteRank, and the back and
 * invite views both call onViewClicked through a debouncing listener. unbind undoes this and may
 * run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class InviteRankActivity_ViewBinding implements Unbinder {
  private InviteRankActivity target;

  private View ivBackInviteRank;

  private View btnInviteRightNow;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public InviteRankActivity_ViewBinding(InviteRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteRankActivity_ViewBinding(final InviteRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.rvInviteRank = Utils.findRequiredViewAsType(source, R.id.rv_invite_rank, "field 'rvInviteRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_invite_rank, "method 'onViewClicked'");
    ivBackInviteRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_right_now, "method 'onViewClicked'");
    btnInviteRightNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteRankActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInviteRank = null;

    // Removing the listeners drops their references to the activity.
    ivBackInviteRank.setOnClickListener(null);
    ivBackInviteRank = null;
    btnInviteRightNow.setOnClickListener(null);
    btnInviteRightNow = null;
  }
}
