/*
 * Connects StudyCourseDetailActivity's tab layout and view pager fields to views found by id in a
 * source view, and routes back-icon clicks to onViewClicked. Each lookup requires the view to
 * exist with the expected type. The click listener is a DebouncingOnClickListener that passes the
 * clicked view p0, so onViewClicked can switch on its id. unbind clears the fields, removes the
 * listener and forgets the target, and throws if called twice.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;

public class StudyCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null means the bindings have been cleared.
   */
  private StudyCourseDetailActivity target;

  /**
   * Keeps the back icon so unbind can detach its listener.
   */
  private View view7f0a0302;

  @UiThread
  public StudyCourseDetailActivity_ViewBinding(StudyCourseDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCourseDetailActivity_ViewBinding(final StudyCourseDetailActivity target, View source
      ) {
    this.target = target;

    View view;
    target.tabStudyCourseMsg = Utils.findRequiredViewAsType(source, R.id.tab_study_course_msg, "field 'tabStudyCourseMsg'", TabLayout.class);
    target.vpStudyCourseMsg = Utils.findRequiredViewAsType(source, R.id.vp_study_course_msg, "field 'vpStudyCourseMsg'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_study_course_msg, "method 'onViewClicked'");
    view7f0a0302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCourseDetailActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStudyCourseMsg = null;
    target.vpStudyCourseMsg = null;

    // Detaching the listener drops its reference to the activity.
    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;
  }
}
