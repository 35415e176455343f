/*
 * Wires InviteRecordActivity's tab layout and view pager into its fields and routes the back
 * view's clicks to onViewClicked through a debouncing listener. unbind clears all of it and may
 * run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;

public class InviteRecordActivity_ViewBinding implements Unbinder {
  private InviteRecordActivity target;

  private View ivBackInviteRecord;

  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tabInviteRecord = Utils.findRequiredViewAsType(source, R.id.tab_invite_record, "field 'tabInviteRecord'", TabLayout.class);
    target.vpInviteRecord = Utils.findRequiredViewAsType(source, R.id.vp_invite_record, "field 'vpInviteRecord'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_invite_record, "method 'onViewClicked'");
    ivBackInviteRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The bound method takes no View, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteRecordActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabInviteRecord = null;
    target.vpInviteRecord = null;

    ivBackInviteRecord.setOnClickListener(null);
    ivBackInviteRecord = null;
  }
}
