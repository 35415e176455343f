/*
 * Links the billing-detail activity's four view fields to their layout IDs, and sends clicks on
 * the back button and the year selector to its onClick. Clicks go through
 * DebouncingOnClickListener. unbind clears the fields and removes both listeners.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class AlreadyWithdrawDetailsActivity_ViewBinding implements Unbinder {
  private AlreadyWithdrawDetailsActivity target;

  private View view2131363157;

  private View view2131362449;

  public AlreadyWithdrawDetailsActivity_ViewBinding(AlreadyWithdrawDetailsActivity target) {
    // Uses the window's decor view as the root to search for every ID.
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyWithdrawDetailsActivity_ViewBinding(final AlreadyWithdrawDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has a different type, so the
    // layout must contain all four views.
    target.tvSelectYearBillingDetail = Utils.findRequiredViewAsType(source, R.id.tv_select_year_billing_detail, "field 'tvSelectYearBillingDetail'", TextView.class);
    target.tvMoneyBillingDetail = Utils.findRequiredViewAsType(source, R.id.tv_money_billing_detail, "field 'tvMoneyBillingDetail'", TextView.class);
    target.rvBillingDetail = Utils.findRequiredViewAsType(source, R.id.rv_billing_detail, "field 'rvBillingDetail'", RecyclerView.class);
    target.tvNobillingDetail = Utils.findRequiredViewAsType(source, R.id.tv_no_billing_detail, "field 'tvNobillingDetail'", TextView.class);
    // The view is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back_billing_details, "method 'onClick'");
    view2131362449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_select_year_billing_detail, "method 'onClick'");
    view2131363157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlreadyWithdrawDetailsActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectYearBillingDetail = null;
    target.tvMoneyBillingDetail = null;
    target.rvBillingDetail = null;
    target.tvNobillingDetail = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view2131362449.setOnClickListener(null);
    view2131362449 = null;
    view2131363157.setOnClickListener(null);
    view2131363157 = null;
  }
}
