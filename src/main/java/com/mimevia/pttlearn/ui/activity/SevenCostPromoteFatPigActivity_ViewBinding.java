/*
 * Connects three views of SevenCostPromoteFatPigActivity to its onClick method and later
 * disconnects them. The one-argument constructor searches the window's decor view. Each view is
 * found by id through Utils.findRequiredView, which throws if the id is absent, and gets a
 * DebouncingOnClickListener that forwards to target.onClick. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class SevenCostPromoteFatPigActivity_ViewBinding implements Unbinder {
  private SevenCostPromoteFatPigActivity target;

  /**
   * These three view fields are kept only so unbind can remove their listeners.
   */
  private View view7f0a02f4;

  private View view7f0a0b28;

  private View view7f0a0b26;

  public SevenCostPromoteFatPigActivity_ViewBinding(SevenCostPromoteFatPigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SevenCostPromoteFatPigActivity_ViewBinding(final SevenCostPromoteFatPigActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_seven_cost_promote_sow, "method 'onClick'");
    view7f0a02f4 = view;
    // This debouncing happens before the activity's own isFastClick check, so a tap must pass both
    // filters to act.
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
    // The null target marks bindings already released; each listener is then cleared so the views
    // no longer reach the activity.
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
