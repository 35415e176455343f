/*
 * Connects the activity's layout to its code: the constructor looks up the plan WebView, the
 * no-data layout and the share icon by id and stores them in the activity's fields. It also routes
 * clicks on the back and share icons to onViewClicked, and unbind undoes both.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class GroundPlanActivity_ViewBinding implements Unbinder {
  private GroundPlanActivity target;

  private View viewBackGroundPlan;

  private View viewShareGroundPlan;

  @UiThread
  public GroundPlanActivity_ViewBinding(GroundPlanActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroundPlanActivity_ViewBinding(final GroundPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and these fields must stay in step.
    target.webGroundPlan = Utils.findRequiredViewAsType(source, R.id.web_ground_plan, "field 'webGroundPlan'", WebView.class);
    target.lltNoDataGroundPlan = Utils.findRequiredViewAsType(source, R.id.llt_no_data_ground_plan, "field 'lltNoDataGroundPlan'", LinearLayout.class);
    target.ivShareGroundPlan = Utils.findRequiredViewAsType(source, R.id.iv_share_ground_plan, "field 'ivShareGroundPlan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ground_plan, "method 'onViewClicked'");
    viewBackGroundPlan = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // dispatching, ahead of the fast-click check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The share icon is bound twice, once as a field and once as a click source.
    view = Utils.findRequiredView(source, R.id.iv_share_ground_plan, "method 'onViewClicked'");
    viewShareGroundPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroundPlanActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webGroundPlan = null;
    target.lltNoDataGroundPlan = null;
    target.ivShareGroundPlan = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewBackGroundPlan.setOnClickListener(null);
    viewBackGroundPlan = null;
    viewShareGroundPlan.setOnClickListener(null);
    viewShareGroundPlan = null;
  }
}
