/*
 * Binds the finish text of WxTxSuccessActivity to onViewClicked through a debouncing listener. No
 * activity fields are assigned; only the clicked view is kept, so that unbind can detach its
 * listener.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WxTxSuccessActivity_ViewBinding implements Unbinder {
  private WxTxSuccessActivity target;

  private View finishWithdrawView;

  public WxTxSuccessActivity_ViewBinding(WxTxSuccessActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WxTxSuccessActivity_ViewBinding(final WxTxSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish_withdraw, "method 'onViewClicked'");
    finishWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WxTxSuccessActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    finishWithdrawView.setOnClickListener(null);
    finishWithdrawView = null;
  }
}
