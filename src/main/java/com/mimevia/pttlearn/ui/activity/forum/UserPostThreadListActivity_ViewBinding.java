/*
 * Binds the tab layout and pager fields of the user post list activity and routes back-button taps
 * to its onViewClicked. unbind() nulls the fields, detaches the listener, and throws if called a
 * second time.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;

public class UserPostThreadListActivity_ViewBinding implements Unbinder {
  private UserPostThreadListActivity target;

  /**
   * Kept only so unbind() can remove its click listener.
   */
  private View ivBackUserPostThreadListView;

  public UserPostThreadListActivity_ViewBinding(UserPostThreadListActivity target) {
    // Searches the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public UserPostThreadListActivity_ViewBinding(final UserPostThreadListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabMyThread = Utils.findRequiredViewAsType(source, R.id.tab_my_thread, "field 'tabMyThread'", TabLayout.class);
    target.vpMyThread = Utils.findRequiredViewAsType(source, R.id.vp_my_thread, "field 'vpMyThread'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_user_post_thread_list, "method 'onViewClicked'");
    ivBackUserPostThreadListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPostThreadListActivity target = this.target;
    // A cleared target means unbind() already ran; repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMyThread = null;
    target.vpMyThread = null;

    // Detaching the listener stops the view from holding the activity through the anonymous class.
    ivBackUserPostThreadListView.setOnClickListener(null);
    ivBackUserPostThreadListView = null;
  }
}
