/*
 * Connects HistoryStudyPlanActivity to its layout by looking up the list, the empty-state layout
 * and the month label by id and storing them in the activity's fields. Clicks on the back icon and
 * the month row go to onViewClicked through debouncing listeners. The two clickable views are kept
 * so unbind can detach their listeners and drop every reference. A second unbind throws
 * IllegalStateException.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class HistoryStudyPlanActivity_ViewBinding implements Unbinder {
  private HistoryStudyPlanActivity target;

  private View view7f0a02b9;

  private View view7f0a0708;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public HistoryStudyPlanActivity_ViewBinding(HistoryStudyPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryStudyPlanActivity_ViewBinding(final HistoryStudyPlanActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, and the message
    // includes the quoted field name.
    target.rvHistoryStudyPlan = Utils.findRequiredViewAsType(source, R.id.rv_history_study_plan, "field 'rvHistoryStudyPlan'", RecyclerView.class);
    target.lltNoDataHistoryStudyPlan = Utils.findRequiredViewAsType(source, R.id.llt_no_data_history_study_plan, "field 'lltNoDataHistoryStudyPlan'", LinearLayout.class);
    target.tvMonthHistoryPlan = Utils.findRequiredViewAsType(source, R.id.tv_month_history_plan, "field 'tvMonthHistoryPlan'", TextView.class);
    // Both clickable views share onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back_history_study_plan, "method 'onViewClicked'");
    view7f0a02b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_month_history_plan, "method 'onViewClicked'");
    view7f0a0708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and nulls target first, so any later call hits the IllegalStateException check.
   */
  @Override
  public void unbind() {
    HistoryStudyPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryStudyPlan = null;
    target.lltNoDataHistoryStudyPlan = null;
    target.tvMonthHistoryPlan = null;

    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;
    view7f0a0708.setOnClickListener(null);
    view7f0a0708 = null;
  }
}
