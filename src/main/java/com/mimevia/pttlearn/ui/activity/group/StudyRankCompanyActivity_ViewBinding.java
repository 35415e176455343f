/*
 * Binds StudyRankCompanyActivity's tab layout and pager fields from its layout and sends
 * back-button clicks to onViewClicked through a debouncing listener. unbind reverses both and can
 * run only once; a second call throws.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.CustomViewPager;

public class StudyRankCompanyActivity_ViewBinding implements Unbinder {
  private StudyRankCompanyActivity target;

  /**
   * The back button is held only so unbind can remove its listener; the activity has no field for
   * it.
   */
  private View ivBackView;

  public StudyRankCompanyActivity_ViewBinding(StudyRankCompanyActivity target) {
    // Uses the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public StudyRankCompanyActivity_ViewBinding(final StudyRankCompanyActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view is not of the requested type.
    target.tabStudyRank = Utils.findRequiredViewAsType(source, R.id.tab_study_rank, "field 'tabStudyRank'", TabLayout.class);
    target.vpStudyRank = Utils.findRequiredViewAsType(source, R.id.vp_study_rank, "field 'vpStudyRank'", CustomViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_study_rank, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyRankCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStudyRank = null;
    target.vpStudyRank = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
