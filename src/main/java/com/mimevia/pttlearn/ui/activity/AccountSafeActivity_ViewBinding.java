/*
 * Wires three views of AccountSafeActivity to its single onViewClicked method through debouncing
 * listeners: the back icon, the change-password row and the cancel-account row. onViewClicked then
 * tells them apart by view id. Each view is kept in a field so unbind can remove its listener, and
 * unbind clears the target first and throws on a repeat call.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View ivBackAccountSafeView;

  private View rltFixPwdView;

  private View rltLogoutAccountView;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each lookup; the field assignment after it is what unbind later
    // relies on.
    view = Utils.findRequiredView(source, R.id.iv_back_account_safe, "method 'onViewClicked'");
    ivBackAccountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_fix_pwd, "method 'onViewClicked'");
    rltFixPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_logout_account, "method 'onViewClicked'");
    rltLogoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are detached in the order they were attached, and each field is nulled so the
    // views are no longer referenced after unbinding.
    ivBackAccountSafeView.setOnClickListener(null);
    ivBackAccountSafeView = null;
    rltFixPwdView.setOnClickListener(null);
    rltFixPwdView = null;
    rltLogoutAccountView.setOnClickListener(null);
    rltLogoutAccountView = null;
  }
}
