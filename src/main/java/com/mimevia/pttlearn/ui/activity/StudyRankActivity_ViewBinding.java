/*
 * Connects StudyRankActivity's tab layout and CustomViewPager fields to views found by id in a
 * source view, and sends back-icon clicks to onViewClicked with the clicked view. Lookups fail if
 * a view is missing or has the wrong type. unbind clears both fields, removes the debouncing
 * listener and forgets the target; a repeat call throws IllegalStateException.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.CustomViewPager;

public class StudyRankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and null marks the bindings as cleared.
   */
  private StudyRankActivity target;

  /**
   * Keeps the back icon so unbind can remove its listener.
   */
  private View view7f0a0305;

  @UiThread
  public StudyRankActivity_ViewBinding(StudyRankActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyRankActivity_ViewBinding(final StudyRankActivity target, View source
      ) {
    this.target = target;

    View view;
    target.tabStudyRank = Utils.findRequiredViewAsType(source, R.id.tab_study_rank, "field 'tabStudyRank'", TabLayout.class);
    target.vpStudyRank = Utils.findRequiredViewAsType(source, R.id.vp_study_rank, "field 'vpStudyRank'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_study_rank, "method 'onViewClicked'");
    view7f0a0305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStudyRank = null;
    target.vpStudyRank = null;

    // Removing the listener drops its reference to the activity.
    view7f0a0305.setOnClickListener(null);
    view7f0a0305 = null;
  }
}
