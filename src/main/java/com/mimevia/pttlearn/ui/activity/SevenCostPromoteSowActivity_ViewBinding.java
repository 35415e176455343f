/*
 * Wires three views of SevenCostPromoteSowActivity to its onClick method and releases them again.
 * Without an explicit root, the search starts at the window's decor view. Utils.findRequiredView
 * throws when an id is missing, and each found view gets a DebouncingOnClickListener that calls
 * target.onClick. unbind may run once; a repeat call throws IllegalStateException.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class SevenCostPromoteSowActivity_ViewBinding implements Unbinder {
  private SevenCostPromoteSowActivity target;

  /**
   * Held only so unbind can detach the listeners from these views.
   */
  private View view7f0a02f4;

  private View view7f0a0b28;

  private View view7f0a0b26;

  public SevenCostPromoteSowActivity_ViewBinding(SevenCostPromoteSowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SevenCostPromoteSowActivity_ViewBinding(final SevenCostPromoteSowActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_seven_cost_promote_sow, "method 'onClick'");
    view7f0a02f4 = view;
    // Debouncing here filters rapid taps before the activity applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_course_seven_cost, "method 'onClick'");
    view7f0a0b28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_case_seven_cost, "method 'onClick'");
    view7f0a0b26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already released. Otherwise the target and every
    // listener are dropped so the views stop referencing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a02f4.setOnClickListener(null);
    view7f0a02f4 = null;
    view7f0a0b28.setOnClickListener(null);
    view7f0a0b28 = null;
    view7f0a0b26.setOnClickListener(null);
    view7f0a0b26 = null;
  }
}
