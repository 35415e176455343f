/*
 * Attaches WithdrawOrderDetailActivity's two header TextViews and its RecyclerView, and routes a
 * debounced click on the back icon to target.onClick. unbind clears the fields and the listener.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WithdrawOrderDetailActivity_ViewBinding implements Unbinder {
  private WithdrawOrderDetailActivity target;

  private View ivBackWithdrawOrderDetailView;

  public WithdrawOrderDetailActivity_ViewBinding(WithdrawOrderDetailActivity target) {
    // Looks views up from the window's decor view, so the ids may sit anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawOrderDetailActivity_ViewBinding(final WithdrawOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTypeWithdrawOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_type_withdraw_order_detail, "field 'tvTypeWithdrawOrderDetail'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_withdraw_order_detail, "field 'tvAmount'", TextView.class);
    target.rvWithdrawOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_withdraw_order_detail, "field 'rvWithdrawOrderDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_withdraw_order_detail, "method 'onClick'");
    ivBackWithdrawOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawOrderDetailActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeWithdrawOrderDetail = null;
    target.tvAmount = null;
    target.rvWithdrawOrderDetail = null;

    // The listener is removed through the stored view, since the activity has no field for the
    // back icon.
    ivBackWithdrawOrderDetailView.setOnClickListener(null);
    ivBackWithdrawOrderDetailView = null;
  }
}
