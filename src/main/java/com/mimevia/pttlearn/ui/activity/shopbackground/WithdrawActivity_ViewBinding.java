/*
 * Attaches WithdrawActivity's views and click handlers to that activity, and detaches them again
 * on unbind. The constructor finds four TextViews in a view tree and stores them in the activity's
 * fields. It also puts a debouncing click listener on five views, and every listener forwards to
 * the single target.onClick. The clickable views are kept in this object's own fields so that
 * unbind can remove their listeners after the activity's fields have been nulled. unbind may run
 * only once.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Holds the same view as target.tvWithdraw, so its listener can still be removed after unbind
   * has nulled the target field.
   */
  private View tvWithdrawView;

  private View ivBackWithdrawStoreView;

  private View lltWatchAlreadyWithdrawCashView;

  private View lltWatchWaitWithdrawCashView;

  private View lltWatchCanWithdrawMoneyDetailView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the lookup root, so each id may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error that names the field if the id is absent or the view is not a TextView,
    // so the layout must contain all these views.
    target.tvCanWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw_money, "field 'tvCanWithdrawMoney'", TextView.class);
    target.tvAlreadyWithdrawCash = Utils.findRequiredViewAsType(source, R.id.tv_already_withdraw_cash, "field 'tvAlreadyWithdrawCash'", TextView.class);
    target.tvWaitWithdrawCash = Utils.findRequiredViewAsType(source, R.id.tv_wait_withdraw_cash, "field 'tvWaitWithdrawCash'", TextView.class);
    // tv_withdraw is both a field and a click target: it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // The debouncing listener ignores a click that follows another too closely, then calls
    // doClick. All five handlers share target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_withdraw_store, "method 'onClick'");
    ivBackWithdrawStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_watch_already_withdraw_cash, "method 'onClick'");
    lltWatchAlreadyWithdrawCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_watch_wait_withdraw_cash, "method 'onClick'");
    lltWatchWaitWithdrawCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_watch_can_withdraw_money_detail, "method 'onClick'");
    lltWatchCanWithdrawMoneyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // target doubles as the bound flag, so a second unbind call throws instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCanWithdrawMoney = null;
    target.tvAlreadyWithdrawCash = null;
    target.tvWaitWithdrawCash = null;
    target.tvWithdraw = null;

    // Listeners are removed through the stored views because the target's fields are already null
    // at this point.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    ivBackWithdrawStoreView.setOnClickListener(null);
    ivBackWithdrawStoreView = null;
    lltWatchAlreadyWithdrawCashView.setOnClickListener(null);
    lltWatchAlreadyWithdrawCashView = null;
    lltWatchWaitWithdrawCashView.setOnClickListener(null);
    lltWatchWaitWithdrawCashView = null;
    lltWatchCanWithdrawMoneyDetailView.setOnClickListener(null);
    lltWatchCanWithdrawMoneyDetailView = null;
  }
}
