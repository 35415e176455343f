/*
 * Wires the three clickable views of SmallToolsActivity's layout to its OnClick method, and undoes
 * that wiring on unbind. The constructor looks up each view by id and keeps a reference to it. It
 * then attaches a DebouncingOnClickListener that forwards the clicked view to target.OnClick.
 * unbind clears the three listeners and every reference.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class SmallToolsActivity_ViewBinding implements Unbinder {
  private SmallToolsActivity target;

  private View ivBackTools;

  private View ivCostCalculate;

  private View ivDeliveryRemind;

  public SmallToolsActivity_ViewBinding(SmallToolsActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SmallToolsActivity_ViewBinding(final SmallToolsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_tools, "method 'OnClick'");
    ivBackTools = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cost_calculate, "method 'OnClick'");
    ivCostCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delivery_remind, "method 'OnClick'");
    ivDeliveryRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackTools.setOnClickListener(null);
    ivBackTools = null;
    ivCostCalculate.setOnClickListener(null);
    ivCostCalculate = null;
    ivDeliveryRemind.setOnClickListener(null);
    ivDeliveryRemind = null;
  }
}
