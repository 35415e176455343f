/*
 * Attaches a debouncing click listener to the back icon that calls AccountInfoActivity.onClick.
 * The icon is kept so that unbind can detach the listener and drop both references, and unbind
 * throws if called a second time.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  private View ivBackAccountInfoView;

  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the target method; ButterKnife puts it in the error it raises
    // when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back_account_info, "method 'onClick'");
    ivBackAccountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener first stops later taps from reaching an activity that is being torn
    // down.
    ivBackAccountInfoView.setOnClickListener(null);
    ivBackAccountInfoView = null;
  }
}
