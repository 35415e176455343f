/*
 * Binds ForgetPwdActivity's annotated fields to views looked up under a root view, and sends
 * clicks on four views to its onViewClicked. Each required lookup fails with an exception if the
 * view is missing or has the wrong type. unbind undoes this: it clears the fields, removes the
 * listeners and marks the binding as used, so the next call throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as cleared.
   */
  private ForgetPwdActivity target;

  /**
   * The click views are kept so unbind can remove their listeners later.
   */
  private View viewBackResetPwd;

  private View viewGetAuthCode;

  private View viewResetPwd;

  private View viewHideOrShowPwd;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvResetPwdOrRegisterPwd = Utils.findRequiredViewAsType(source, R.id.tv_reset_pwd_or_register_pwd, "field 'tvResetPwdOrRegisterPwd'", TextView.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.tvGetAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    target.ivHideOrShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_hide_or_show_pwd, "field 'ivHideOrShowPwd'", ImageView.class);
    target.tvPwdText = Utils.findRequiredViewAsType(source, R.id.tv_pwd_text, "field 'tvPwdText'", TextView.class);
    target.btnResetPwd = Utils.findRequiredViewAsType(source, R.id.btn_reset_pwd, "field 'btnResetPwd'", Button.class);
    // The code layout is looked up again below as a click target, so it is both a field and a
    // listener host.
    target.lltGetAuthCode = Utils.findRequiredViewAsType(source, R.id.llt_get_auth_code, "field 'lltGetAuthCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_reset_pwd, "method 'onViewClicked'");
    viewBackResetPwd = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked, which
    // also does its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_get_auth_code, "method 'onViewClicked'");
    viewGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_pwd, "method 'onViewClicked'");
    viewResetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide_or_show_pwd, "method 'onViewClicked'");
    viewHideOrShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.tvResetPwdOrRegisterPwd = null;
    target.etTelephone = null;
    target.etPwd = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.ivHideOrShowPwd = null;
    target.tvPwdText = null;
    target.btnResetPwd = null;
    target.lltGetAuthCode = null;

    // Listeners are removed before the references are dropped.
    viewBackResetPwd.setOnClickListener(null);
    viewBackResetPwd = null;
    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;
    viewResetPwd.setOnClickListener(null);
    viewResetPwd = null;
    viewHideOrShowPwd.setOnClickListener(null);
    viewHideOrShowPwd = null;
  }
}
