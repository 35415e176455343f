/*
 * Connects RegistNewSimpleActivity to its layout. The constructor looks up each required view by
 * id, stores it in the matching activity field, and routes clicks on five views to onViewClicked
 * through debouncing listeners. Those five clickable views are also kept here so unbind can detach
 * their listeners. unbind clears the activity's fields and listeners and works only once; a second
 * call throws IllegalStateException.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class RegistNewSimpleActivity_ViewBinding implements Unbinder {
  private RegistNewSimpleActivity target;

  /**
   * Kept only so unbind can remove the listener; the back, agreement and privacy views have no
   * field in the activity.
   */
  private View viewBack;

  private View viewSendAuthCode;

  private View viewSubmitRegiste;

  private View viewUserAgreement;

  private View viewPrivacyPolice;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window content.
   */
  public RegistNewSimpleActivity_ViewBinding(RegistNewSimpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at bind time, with a message naming the field or method, if the id
   * is missing or the view has another type. Layout changes therefore surface here rather than
   * later.
   */
  public RegistNewSimpleActivity_ViewBinding(final RegistNewSimpleActivity target, View source) {
    this.target = target;

    View view;
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.tvAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_auth_code, "field 'tvAuthCode'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    // The send label is both a field and a click target, so it is found once, cast to TextView,
    // and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode' and method 'onViewClicked'");
    target.tvSendAuthCode = Utils.castView(view, R.id.tv_send_auth_code, "field 'tvSendAuthCode'", TextView.class);
    viewSendAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_registe, "field 'btnSubmitRegiste' and method 'onViewClicked'");
    target.btnSubmitRegiste = Utils.castView(view, R.id.btn_submit_registe, "field 'btnSubmitRegiste'", Button.class);
    viewSubmitRegiste = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbAgreeUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agree_user_agreement, "field 'cbAgreeUserAgreement'", CheckBox.class);
    target.etNameRegiste = Utils.findRequiredViewAsType(source, R.id.et_name_write_farm_msg, "field 'etNameRegiste'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_register_new_simple, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_police, "method 'onViewClicked'");
    viewPrivacyPolice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegistNewSimpleActivity target = this.target;
    // The target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTelephone = null;
    target.tvAuthCode = null;
    target.etAuthCode = null;
    target.tvSendAuthCode = null;
    target.btnSubmitRegiste = null;
    target.cbAgreeUserAgreement = null;
    target.etNameRegiste = null;

    // Detaches each listener before dropping the reference, so the views no longer hold a path
    // back to the activity.
    viewSendAuthCode.setOnClickListener(null);
    viewSendAuthCode = null;
    viewSubmitRegiste.setOnClickListener(null);
    viewSubmitRegiste = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyPolice.setOnClickListener(null);
    viewPrivacyPolice = null;
  }
}
