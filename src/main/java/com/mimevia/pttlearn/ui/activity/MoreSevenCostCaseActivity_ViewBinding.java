/*
 * Connects MoreSevenCostCaseActivity to its layout. The constructor finds three views by id and
 * stores them in the activity's fields, then wires the back button to onViewClicked. unbind clears
 * those references and removes the listener.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class MoreSevenCostCaseActivity_ViewBinding implements Unbinder {
  private MoreSevenCostCaseActivity target;

  private View ivBackMoreSevenCostCase;

  public MoreSevenCostCaseActivity_ViewBinding(MoreSevenCostCaseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreSevenCostCaseActivity_ViewBinding(final MoreSevenCostCaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleMoreSevenCostCase = Utils.findRequiredViewAsType(source, R.id.tv_title_more_seven_cost_case, "field 'tvTitleMoreSevenCostCase'", TextView.class);
    target.rvMoreSevenCostCase = Utils.findRequiredViewAsType(source, R.id.rv_more_seven_cost_case, "field 'rvMoreSevenCostCase'", RecyclerView.class);
    target.tvNoDataMoreSevenCostCase = Utils.findRequiredViewAsType(source, R.id.tv_no_data_more_seven_cost_case, "field 'tvNoDataMoreSevenCostCase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_more_seven_cost_case, "method 'onViewClicked'");
    ivBackMoreSevenCostCase = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which adds a
    // second guard besides the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreSevenCostCaseActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMoreSevenCostCase = null;
    target.rvMoreSevenCostCase = null;
    target.tvNoDataMoreSevenCostCase = null;

    ivBackMoreSevenCostCase.setOnClickListener(null);
    ivBackMoreSevenCostCase = null;
  }
}
