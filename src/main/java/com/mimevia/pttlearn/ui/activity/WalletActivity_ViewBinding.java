/*
 * Wires the wallet screen's views to its fields and sends taps on the back icon and the withdraw
 * text to onViewClicked, passing the tapped view so the handler can switch on its id. unbind
 * reverses every step. After unbind the target is null, and a second unbind throws
 * IllegalStateException.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View view7f0a0315;

  private View view7f0a0dea;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type, so
    // the layout and the fields must stay in step.
    target.tvCanUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_use_money, "field 'tvCanUseMoney'", TextView.class);
    target.rvWalletAccountDetail = Utils.findRequiredViewAsType(source, R.id.rv_wallet_account_detail, "field 'rvWalletAccountDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_wallet, "method 'onViewClicked'");
    view7f0a0315 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_deposit_to_wx, "method 'onViewClicked'");
    view7f0a0dea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCanUseMoney = null;
    target.rvWalletAccountDetail = null;

    view7f0a0315.setOnClickListener(null);
    view7f0a0315 = null;
    view7f0a0dea.setOnClickListener(null);
    view7f0a0dea = null;
  }
}
