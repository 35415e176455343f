/*
 * Wires InviteNewActivity's fields and click handlers to the views in its layout, and removes them
 * again on unbind. The constructor looks up both fields and the three clickable views, and routes
 * each click to target.onClick. unbind clears everything and may be called only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class InviteNewActivity_ViewBinding implements Unbinder {
  private InviteNewActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View view7f0a02c6;

  private View view7f0a0db7;

  private View view7f0a0ae6;

  /**
   * Uses the window's decor view as the root for the lookups, so the content view must be set
   * before this runs.
   */
  public InviteNewActivity_ViewBinding(InviteNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteNewActivity_ViewBinding(final InviteNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.rvInvitedPerson = Utils.findRequiredViewAsType(source, R.id.rv_invited_person, "field 'rvInvitedPerson'", RecyclerView.class);
    target.tvInviteCountAndVipCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count_and_to_vip_count, "field 'tvInviteCountAndVipCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_invite_new, "method 'onClick'");
    view7f0a02c6 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, in addition to the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_invite_record, "method 'onClick'");
    view7f0a0db7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friend_new, "method 'onClick'");
    view7f0a0ae6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteNewActivity target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInvitedPerson = null;
    target.tvInviteCountAndVipCount = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view7f0a02c6.setOnClickListener(null);
    view7f0a02c6 = null;
    view7f0a0db7.setOnClickListener(null);
    view7f0a0db7 = null;
    view7f0a0ae6.setOnClickListener(null);
    view7f0a0ae6 = null;
  }
}
