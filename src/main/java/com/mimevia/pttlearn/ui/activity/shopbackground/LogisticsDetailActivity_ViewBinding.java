/*
 * Connects LogisticsDetailActivity's annotated view fields and back-button handler to its layout.
 * The constructor looks up each view by id under the given root and gives the back button a
 * debouncing listener that calls onViewClicked. unbind later drops those references. The
 * one-argument constructor uses the window's decor view as root, so setContentView must run before
 * it.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  private LogisticsDetailActivity target;

  /**
   * Kept so unbind can remove the listener from the back button.
   */
  private View view7f0a02ce;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.rvProductLogistics = Utils.findRequiredViewAsType(source, R.id.rv_product_logistics, "field 'rvProductLogistics'", RecyclerView.class);
    target.tvLogisticStatus = Utils.findRequiredViewAsType(source, R.id.tv_logistic_status, "field 'tvLogisticStatus'", TextView.class);
    target.tvLogisticCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistic_company, "field 'tvLogisticCompany'", TextView.class);
    target.tvOrderCodeLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_code_logistics_info, "field 'tvOrderCodeLogisticsInfo'", TextView.class);
    target.tvDeliverTimeLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time_logistics_info, "field 'tvDeliverTimeLogisticsInfo'", TextView.class);
    target.rvLogisticsDetail = Utils.findRequiredViewAsType(source, R.id.rv_logistics_detail, "field 'rvLogisticsDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_logistics_detail, "method 'onViewClicked'");
    view7f0a02ce = view;
    // The debouncing listener ignores taps that arrive while an earlier click is still being
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductLogistics = null;
    target.tvLogisticStatus = null;
    target.tvLogisticCompany = null;
    target.tvOrderCodeLogisticsInfo = null;
    target.tvDeliverTimeLogisticsInfo = null;
    target.rvLogisticsDetail = null;

    // Detaching the listener stops the button from holding the anonymous listener that refers to
    // the activity.
    view7f0a02ce.setOnClickListener(null);
    view7f0a02ce = null;
  }
}
