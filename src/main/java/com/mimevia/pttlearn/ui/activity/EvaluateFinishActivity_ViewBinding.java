/*
 * Wires the finish screen's two buttons to EvaluateFinishActivity.onViewClicked through debouncing
 * listeners; no view fields are assigned, because the activity declares none. The held button
 * references exist only so unbind can remove those listeners. unbind throws if the bindings were
 * already cleared.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class EvaluateFinishActivity_ViewBinding implements Unbinder {
  private EvaluateFinishActivity target;

  private View viewBtnBackToCourse;

  private View viewBtnWatchEvaluate;

  public EvaluateFinishActivity_ViewBinding(EvaluateFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateFinishActivity_ViewBinding(final EvaluateFinishActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_to_course, "method 'onViewClicked'");
    viewBtnBackToCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watch_evaluate, "method 'onViewClicked'");
    viewBtnWatchEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the listeners need clearing here, since this binding assigned no fields on the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnBackToCourse.setOnClickListener(null);
    viewBtnBackToCourse = null;
    viewBtnWatchEvaluate.setOnClickListener(null);
    viewBtnWatchEvaluate = null;
  }
}
