/*
 * Connects InviteNewHelpActivity's back and help views to its onClick through ButterKnife's
 * DebouncingOnClickListener. It keeps both views so unbind can remove the listeners. Built from an
 * activity, it searches the decor view, and findRequiredView throws if either id is missing.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class InviteNewHelpActivity_ViewBinding implements Unbinder {
  private InviteNewHelpActivity target;

  private View view7f0a02c7;

  private View view7f0a0ac1;

  public InviteNewHelpActivity_ViewBinding(InviteNewHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteNewHelpActivity_ViewBinding(InviteNewHelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_invite_new_help, "method 'onClick'");
    view7f0a02c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_friend, "method 'onClick'");
    view7f0a0ac1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the activity.
    view7f0a02c7.setOnClickListener(null);
    view7f0a02c7 = null;
    view7f0a0ac1.setOnClickListener(null);
    view7f0a0ac1 = null;
  }
}
