/*
 * Connects WaitWithdrawDetailsActivity's annotated fields to views found in a source view, and
 * wires its back button to onClick through a debouncing listener. The one-argument constructor
 * uses the window's decor view as that source. unbind clears the fields and the listener, and it
 * can run only once.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WaitWithdrawDetailsActivity_ViewBinding implements Unbinder {
  private WaitWithdrawDetailsActivity target;

  private View ivBackWaitWithdrawDetailView;

  public WaitWithdrawDetailsActivity_ViewBinding(WaitWithdrawDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitWithdrawDetailsActivity_ViewBinding(final WaitWithdrawDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.tvTitleWaitOrCan = Utils.findRequiredViewAsType(source, R.id.tv_title_wait_or_can, "field 'tvTitleWaitOrCan'", TextView.class);
    target.tvTypeWithdrawOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_type_withdraw_order_detail, "field 'tvTypeWithdrawOrderDetail'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_wait_withdraw_detail, "field 'tvAmount'", TextView.class);
    target.rvWaitWithdrawDetail = Utils.findRequiredViewAsType(source, R.id.rv_wait_withdraw_detail, "field 'rvWaitWithdrawDetail'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_wait_withdraw_detail, "method 'onClick'");
    ivBackWaitWithdrawDetailView = view;
    // The debouncing listener drops clicks that arrive right after another, on top of the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitWithdrawDetailsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleWaitOrCan = null;
    target.tvTypeWithdrawOrderDetail = null;
    target.tvAmount = null;
    target.rvWaitWithdrawDetail = null;

    // The listener is removed before the view reference is dropped, so the button no longer calls
    // back into the activity.
    ivBackWaitWithdrawDetailView.setOnClickListener(null);
    ivBackWaitWithdrawDetailView = null;
  }
}
