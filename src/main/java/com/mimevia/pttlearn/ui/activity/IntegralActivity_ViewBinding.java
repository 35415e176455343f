/*
 * Connects IntegralActivity to its layout. The two-argument constructor finds each required view
 * in the given root and stores the TextView and RecyclerView into the activity's fields. It routes
 * clicks on the back and detail buttons to onViewClicked(View). unbind reverses all of it, and it
 * may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View view7f0a02be;

  private View view7f0a0db6;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as the root, so views are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // field in its message.
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.rvIntegralRank = Utils.findRequiredViewAsType(source, R.id.rv_integral_rank, "field 'rvIntegralRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_integral, "method 'onViewClicked'");
    view7f0a02be = view;
    // Wrapping in DebouncingOnClickListener filters rapid repeat clicks before the activity's own
    // fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_integral_deetail, "method 'onViewClicked'");
    view7f0a0db6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalIntegral = null;
    target.rvIntegralRank = null;

    // Listeners are removed before the view references are dropped, so the stored views stop
    // calling into the activity.
    view7f0a02be.setOnClickListener(null);
    view7f0a02be = null;
    view7f0a0db6.setOnClickListener(null);
    view7f0a0db6 = null;
  }
}
