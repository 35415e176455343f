/*
 * Connects WxRegisterActivity to its layout. The constructor finds the three input fields, the
 * countdown label and the send-code row by id and assigns them to the activity. It then attaches
 * debouncing listeners to the send-code row, the back-to-login link and the submit button. All
 * three listeners pass the tapped view to the same onViewClicked, which switches on its id. unbind
 * clears the fields and listeners, and it throws if called a second time.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WxRegisterActivity_ViewBinding implements Unbinder {
  private WxRegisterActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  private View lltGetAuthCodeView;

  private View loginPageView;

  private View resetPwdView;

  public WxRegisterActivity_ViewBinding(WxRegisterActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WxRegisterActivity_ViewBinding(final WxRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.tvGetAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    // The send-code row is both a field and a click target, so one lookup serves both uses.
    // castView checks that it is a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.llt_get_auth_code, "field 'lltGetAuthCode' and method 'onViewClicked'");
    target.lltGetAuthCode = Utils.castView(view, R.id.llt_get_auth_code, "field 'lltGetAuthCode'", LinearLayout.class);
    lltGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the three click targets apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login_page, "method 'onViewClicked'");
    loginPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_pwd, "method 'onViewClicked'");
    resetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WxRegisterActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTelephone = null;
    target.etPwd = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.lltGetAuthCode = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    lltGetAuthCodeView.setOnClickListener(null);
    lltGetAuthCodeView = null;
    loginPageView.setOnClickListener(null);
    loginPageView = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
  }
}
