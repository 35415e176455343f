/*
 * Connects a DeliveryRemindHistoryActivity to its layout: the constructor fills the three view
 * fields and sets a click listener on the back view that calls onViewClicked, and unbind nulls
 * those fields and removes the listener.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

/**
 * Binds the title, record list and empty text, and routes back to onViewClicked.
 */
public class DeliveryRemindHistoryActivity_ViewBinding implements Unbinder {
  private DeliveryRemindHistoryActivity target;

  /**
   * Kept only so unbind can remove the back view's listener, since the activity has no field for
   * that view.
   */
  private View view7f0a0e90;

  public DeliveryRemindHistoryActivity_ViewBinding(DeliveryRemindHistoryActivity target) {
    // Searches the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryRemindHistoryActivity_ViewBinding(final DeliveryRemindHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleDeliveryRemindHistory = Utils.findRequiredViewAsType(source, R.id.tv_title_delivery_remind_history, "field 'tvTitleDeliveryRemindHistory'", TextView.class);
    target.rvDeliveryRemindHistory = Utils.findRequiredViewAsType(source, R.id.rv_delivery_remind_history, "field 'rvDeliveryRemindHistory'", RecyclerView.class);
    target.tvNoDataDeliveryRemindHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_data_delivery_remind_history, "field 'tvNoDataDeliveryRemindHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_delivery_remind_history, "method 'onViewClicked'");
    view7f0a0e90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryRemindHistoryActivity target = this.target;
    // Unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDeliveryRemindHistory = null;
    target.rvDeliveryRemindHistory = null;
    target.tvNoDataDeliveryRemindHistory = null;

    // Clearing the listener drops its path to the activity through target.
    view7f0a0e90.setOnClickListener(null);
    view7f0a0e90 = null;
  }
}
