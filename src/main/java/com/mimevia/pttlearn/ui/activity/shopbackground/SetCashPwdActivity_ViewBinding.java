/*
 * Connects SetCashPwdActivity to its layout through ButterKnife. The constructor finds three
 * EditText views and stores them in the activity's fields. It then sends clicks on two more views
 * to the activity's single onClick method. Those two views are kept in this binding so unbind can
 * detach their listeners and drop every reference, after which the binding cannot be used again.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class SetCashPwdActivity_ViewBinding implements Unbinder {
  private SetCashPwdActivity target;

  private View view7f0a02f0;

  private View view7f0a0c7f;

  public SetCashPwdActivity_ViewBinding(SetCashPwdActivity target) {
    // Searches the whole window's decor view, so the content layout must already be set; otherwise
    // a required view is absent and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SetCashPwdActivity_ViewBinding(final SetCashPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etInputPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'etInputPwd'", EditText.class);
    target.etInputPwdTwice = Utils.findRequiredViewAsType(source, R.id.et_input_pwd_twice, "field 'etInputPwdTwice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_set_cash_pwd, "method 'onClick'");
    view7f0a02f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same target.onClick, which must tell the two views apart by the
        // view passed in.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_cash_pwd, "method 'onClick'");
    view7f0a0c7f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetCashPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerificationCode = null;
    target.etInputPwd = null;
    target.etInputPwdTwice = null;

    view7f0a02f0.setOnClickListener(null);
    view7f0a02f0 = null;
    view7f0a0c7f.setOnClickListener(null);
    view7f0a0c7f = null;
  }
}
