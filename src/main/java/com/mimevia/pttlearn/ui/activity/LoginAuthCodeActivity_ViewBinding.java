/*
 * Looks up the login screen's views by id under a root view and stores nine of them in the
 * activity's fields. It also routes clicks on seven views to the activity's onViewClicked(View)
 * through debouncing listeners. The constructor must run after the activity's content view is set,
 * because each lookup is required and fails with the description string naming the missing field
 * or method. unbind reverses all of this once: it clears the activity's fields, detaches every
 * listener and drops its own references, and a second call throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class LoginAuthCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private LoginAuthCodeActivity target;

  /**
   * These view fields are kept only so unbind can detach the listeners; five of them, from
   * btn_register on, have no field on the activity, so this is the only reference to those views.
   */
  private View lltGetAuthCodeView;

  private View btnLoginView;

  private View btnRegisterView;

  private View tvSwitchLoginTypeView;

  private View lltWxLoginView;

  private View tvUserAgreementView;

  private View tvPrivacyPoliceView;

  public LoginAuthCodeActivity_ViewBinding(LoginAuthCodeActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAuthCodeActivity_ViewBinding(final LoginAuthCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.vPhoneLine = Utils.findRequiredView(source, R.id.v_phone_line, "field 'vPhoneLine'");
    target.tvAuthCodeOrPwd = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_or_pwd, "field 'tvAuthCodeOrPwd'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.tvGetAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the found view
    // is a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.llt_get_auth_code, "field 'lltGetAuthCode' and method 'onViewClicked'");
    target.lltGetAuthCode = Utils.castView(view, R.id.llt_get_auth_code, "field 'lltGetAuthCode'", LinearLayout.class);
    lltGetAuthCodeView = view;
    // All seven listeners call the same onViewClicked(View), so the activity must tell the sources
    // apart by the passed view's id; the debouncing base class drops repeat clicks that arrive
    // before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vAuthCodeLine = Utils.findRequiredView(source, R.id.v_auth_code_line, "field 'vAuthCodeLine'");
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbAgreeUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agree_user_agreement, "field 'cbAgreeUserAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_login_type, "method 'onViewClicked'");
    tvSwitchLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_wx_login, "method 'onViewClicked'");
    lltWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_police, "method 'onViewClicked'");
    tvPrivacyPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAuthCodeActivity target = this.target;
    // Guards against unbinding twice, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTelephone = null;
    target.vPhoneLine = null;
    target.tvAuthCodeOrPwd = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.lltGetAuthCode = null;
    target.vAuthCodeLine = null;
    target.btnLogin = null;
    target.cbAgreeUserAgreement = null;

    // Removing the listeners drops the views' hold on the anonymous classes, which capture the
    // activity.
    lltGetAuthCodeView.setOnClickListener(null);
    lltGetAuthCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvSwitchLoginTypeView.setOnClickListener(null);
    tvSwitchLoginTypeView = null;
    lltWxLoginView.setOnClickListener(null);
    lltWxLoginView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPoliceView.setOnClickListener(null);
    tvPrivacyPoliceView = null;
  }
}
