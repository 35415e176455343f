/*
 * Connects ExamActivity's count label, tab strip and pager fields, plus its back-icon click, to
 * views found under a root view, and undoes this in unbind. The constructor looks up each view by
 * id and throws if one is missing. unbind clears the fields and the click listener, and may be
 * called only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  private View view7f0a02ae;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    // With only the activity given, the lookups use the window's decor view as their root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    target.tvCountExam = Utils.findRequiredViewAsType(source, R.id.tv_count_exam_activity, "field 'tvCountExam'", TextView.class);
    target.tabExam = Utils.findRequiredViewAsType(source, R.id.tab_exam, "field 'tabExam'", TabLayout.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_exam, "method 'onViewClicked'");
    view7f0a02ae = view;
    // The debouncing listener drops rapid repeat clicks, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamActivity target = this.target;
    // A second unbind fails here, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountExam = null;
    target.tabExam = null;
    target.vpExam = null;

    view7f0a02ae.setOnClickListener(null);
    view7f0a02ae = null;
  }
}
