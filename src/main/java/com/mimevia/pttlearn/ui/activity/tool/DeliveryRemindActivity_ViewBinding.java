/*
 * Connects DeliveryRemindActivity to its views. The constructor looks up the three view fields and
 * five clickable views in the given source view. It sends each click through a
 * DebouncingOnClickListener to the activity's onClick, which picks the action by view id. It keeps
 * the target and each clickable view so unbind can clear the fields and remove the listeners;
 * unbind works only once.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class DeliveryRemindActivity_ViewBinding implements Unbinder {
  private DeliveryRemindActivity target;

  private View view7f0a02a3;
  private View view7f0a0b59;
  private View view7f0a036f;
  private View view7f0a0cc6;
  private View view7f0a0ac2;

  /**
   * Uses the window's decor view as the source, so lookups search the activity's whole view tree.
   */
  public DeliveryRemindActivity_ViewBinding(DeliveryRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryRemindActivity_ViewBinding(final DeliveryRemindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the view is missing or has the wrong type; the string names the
    // field in that error.
    target.etSearchEar = Utils.findRequiredViewAsType(source, R.id.et_search_ear, "field 'etSearchEar'", EditText.class);
    target.rvThisWeekDelivery = Utils.findRequiredViewAsType(source, R.id.rv_this_week_delivery, "field 'rvThisWeekDelivery'", RecyclerView.class);
    target.rvDeliveryRemind = Utils.findRequiredViewAsType(source, R.id.rv_delivery_remind, "field 'rvDeliveryRemind'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_delivery_remind, "method 'onClick'");
    // Each clickable view is kept in its own field so unbind can remove its listener later.
    view7f0a02a3 = view;
    // The debouncing wrapper filters repeated clicks before they reach onClick, which applies its
    // own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_add_delivery_remind, "method 'onClick'");
    view7f0a0b59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_search_ear, "method 'onClick'");
    view7f0a036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_search_ear, "method 'onClick'");
    view7f0a0cc6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_delivery_remind, "method 'onClick'");
    view7f0a0ac2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryRemindActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchEar = null;
    target.rvThisWeekDelivery = null;
    target.rvDeliveryRemind = null;

    // Removing the listeners stops these views from keeping the activity reachable through them.
    view7f0a02a3.setOnClickListener(null);
    view7f0a02a3 = null;
    view7f0a0b59.setOnClickListener(null);
    view7f0a0b59 = null;
    view7f0a036f.setOnClickListener(null);
    view7f0a036f = null;
    view7f0a0cc6.setOnClickListener(null);
    view7f0a0cc6 = null;
    view7f0a0ac2.setOnClickListener(null);
    view7f0a0ac2 = null;
  }
}
