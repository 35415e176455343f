/*
 * Binds the login screen's views into a LoginActivity's fields and sends clicks on nine views to
 * that activity's single onViewClicked handler. The constructor looks up each id under the source
 * view and fails if a required view is missing. It casts the view where a typed field is needed
 * and keeps its own reference to every clickable view. unbind undoes all of this: it nulls the
 * activity fields, removes each listener and drops the kept views. It may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

/**
 * Holds the target plus one reference per clickable view, so that unbind can later detach the
 * listeners set in the constructor.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings are already cleared, and a
   * second unbind then throws.
   */
  private LoginActivity target;

  /**
   * The nine View fields exist only so unbind can clear the click listeners. Views that get a
   * field but no listener are not kept here.
   */
  private View tvSwitchLoginTypeView;

  private View tvForgetPwdView;

  private View btnLoginView;

  private View ivBackLoginView;

  private View lltHideOrShowPwdView;

  private View lltWxLoginView;

  private View btnRegisterView;

  private View tvUserAgreementView;

  private View tvPrivacyPoliceView;

  /**
   * Uses the window's decor view as the search root. It must therefore run after setContentView,
   * or the required-view lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // text names the field in that error.
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.vPhoneLine = Utils.findRequiredView(source, R.id.v_phone_line, "field 'vPhoneLine'");
    target.tvAuthCodeOrPwd = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_or_pwd, "field 'tvAuthCodeOrPwd'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.vAuthCodeLine = Utils.findRequiredView(source, R.id.v_auth_code_line, "field 'vAuthCodeLine'");
    // A view that is both a field and a click target is looked up once, cast into the field, kept
    // in the holder field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_switch_login_type, "field 'tvSwitchLoginType' and method 'onViewClicked'");
    target.tvSwitchLoginType = Utils.castView(view, R.id.tv_switch_login_type, "field 'tvSwitchLoginType'", TextView.class);
    tvSwitchLoginTypeView = view;
    // Every listener forwards the clicked View itself, so onViewClicked can switch on its id. The
    // debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHideOrShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_hide_or_show_pwd, "field 'ivHideOrShowPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgreeUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agree_user_agreement, "field 'cbAgreeUserAgreement'", CheckBox.class);
    // From here on the views are only click targets: no activity field is assigned, only the
    // holder field used by unbind.
    view = Utils.findRequiredView(source, R.id.iv_back_login, "method 'onViewClicked'");
    ivBackLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_hide_or_show_pwd, "method 'onViewClicked'");
    lltHideOrShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_wx_login, "method 'onViewClicked'");
    lltWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_police, "method 'onViewClicked'");
    tvPrivacyPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails the guard above.
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbinding.
    target.etTelephone = null;
    target.vPhoneLine = null;
    target.tvAuthCodeOrPwd = null;
    target.etPwd = null;
    target.vAuthCodeLine = null;
    target.tvSwitchLoginType = null;
    target.tvForgetPwd = null;
    target.ivHideOrShowPwd = null;
    target.btnLogin = null;
    target.cbAgreeUserAgreement = null;

    // Removing each listener cuts the link from the views to the anonymous listeners, which
    // capture the target activity.
    tvSwitchLoginTypeView.setOnClickListener(null);
    tvSwitchLoginTypeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivBackLoginView.setOnClickListener(null);
    ivBackLoginView = null;
    lltHideOrShowPwdView.setOnClickListener(null);
    lltHideOrShowPwdView = null;
    lltWxLoginView.setOnClickListener(null);
    lltWxLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPoliceView.setOnClickListener(null);
    tvPrivacyPoliceView = null;
  }
}
