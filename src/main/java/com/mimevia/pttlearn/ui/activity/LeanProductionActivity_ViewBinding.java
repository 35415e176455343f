/*
 * Connects LeanProductionActivity to its layout. The constructor finds the three lists and three
 * clickable views in the given root view, stores the lists in the activity's fields and sends
 * every click to the activity's onClick. unbind undoes all of this, and it may be called only
 * once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;

public class LeanProductionActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private LeanProductionActivity target;

  /**
   * Kept only so that unbind can remove the listener set on it; the next two fields serve the same
   * purpose.
   */
  private View view2131362506;

  private View view2131364647;

  private View view2131364645;

  public LeanProductionActivity_ViewBinding(LeanProductionActivity target) {
    // When no root view is given, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LeanProductionActivity_ViewBinding(final LeanProductionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_lean_production_course, "field 'rvCourse'", MyRecyclerView.class);
    target.rvCase = Utils.findRequiredViewAsType(source, R.id.rv_lean_production_case, "field 'rvCase'", MyRecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_lean_production_recommend, "field 'rvRecommend'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_lean_production, "method 'onClick'");
    view2131362506 = view;
    // DebouncingOnClickListener drops clicks that come too close together, on top of the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_course_lean_production, "method 'onClick'");
    view2131364647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_case_lean_production, "method 'onClick'");
    view2131364645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LeanProductionActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
    target.rvCase = null;
    target.rvRecommend = null;

    // Removing the listeners releases their references to the activity.
    view2131362506.setOnClickListener(null);
    view2131362506 = null;
    view2131364647.setOnClickListener(null);
    view2131364647 = null;
    view2131364645.setOnClickListener(null);
    view2131364645 = null;
  }
}
