/*
 * Connects a withdraw screen's layout to a WithdrawToWxStoreActivity and can undo that link. The
 * constructor finds five text and image views by id and stores them in the activity's fields. It
 * then gives four more views a debounced click listener that forwards to the activity's onClick.
 * unbind clears those fields and listeners, and throws if it is called a second time.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WithdrawToWxStoreActivity_ViewBinding implements Unbinder {
  private WithdrawToWxStoreActivity target;

  private View view7f0a02bd;

  private View view7f0a0de5;

  private View view7f0a04c6;

  private View view7f0a0536;

  public WithdrawToWxStoreActivity_ViewBinding(WithdrawToWxStoreActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawToWxStoreActivity_ViewBinding(final WithdrawToWxStoreActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type; the quoted
    // text names the member in that error.
    target.tvWithdrawToWxAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_to_wx_amount, "field 'tvWithdrawToWxAmount'", TextView.class);
    target.tvHasHowMoneyWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_has_how_money_withdraw, "field 'tvHasHowMoneyWithdraw'", TextView.class);
    target.tvPhoneNumberWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_withdraw, "field 'tvPhoneNumberWithdraw'", TextView.class);
    target.ivCardCheckStatus = Utils.findRequiredViewAsType(source, R.id.iv_card_check_status, "field 'ivCardCheckStatus'", ImageView.class);
    target.ivOrderSystemCheckStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_system_check_status, "field 'ivOrderSystemCheckStatus'", ImageView.class);
    // All four clicks reach the same onClick with the tapped view, which tells them apart by id;
    // the debouncing listener drops a tap that comes too soon after another.
    view = Utils.findRequiredView(source, R.id.iv_back_input_money, "method 'onClick'");
    // The view is kept only so unbind can detach its listener later.
    view7f0a02bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    view7f0a0de5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_card_withdraw, "method 'onClick'");
    view7f0a04c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_order_system_withdraw, "method 'onClick'");
    view7f0a0536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawToWxStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the cleanup, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvWithdrawToWxAmount = null;
    target.tvHasHowMoneyWithdraw = null;
    target.tvPhoneNumberWithdraw = null;
    target.ivCardCheckStatus = null;
    target.ivOrderSystemCheckStatus = null;

    // Removing the listeners drops the references to the activity held by the anonymous listener
    // objects.
    view7f0a02bd.setOnClickListener(null);
    view7f0a02bd = null;
    view7f0a0de5.setOnClickListener(null);
    view7f0a0de5 = null;
    view7f0a04c6.setOnClickListener(null);
    view7f0a04c6 = null;
    view7f0a0536.setOnClickListener(null);
    view7f0a0536 = null;
  }
}
