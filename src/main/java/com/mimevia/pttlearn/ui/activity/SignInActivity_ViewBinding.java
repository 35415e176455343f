/*
 * Links SignInActivity's bound fields to views found by id under a root view, and sends clicks on
 * the sign button and the back icon to onViewClicked through debouncing listeners; unbind undoes
 * all of it.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.youth.banner.Banner;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View btnSignRightNowView;

  private View ivBackSignView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.tvContinueSignDay = Utils.findRequiredViewAsType(source, R.id.tv_continue_sign_day, "field 'tvContinueSignDay'", TextView.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    // A required lookup fails if the id is missing from the layout. The button's view is kept in a
    // field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_sign_right_now, "field 'btnSignRightNow' and method 'onViewClicked'");
    target.btnSignRightNow = Utils.castView(view, R.id.btn_sign_right_now, "field 'btnSignRightNow'", Button.class);
    btnSignRightNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSignRule5 = Utils.findRequiredViewAsType(source, R.id.tv_sign_rule5, "field 'tvSignRule5'", TextView.class);
    target.bannerSignIn = Utils.findRequiredViewAsType(source, R.id.banner_sign_in, "field 'bannerSignIn'", Banner.class);
    // The back icon has no bound field; only its click listener is wired, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back_sign, "method 'onViewClicked'");
    ivBackSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws, because the first call clears target; nulling the fields stops the
    // activity from holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContinueSignDay = null;
    target.rvSign = null;
    target.btnSignRightNow = null;
    target.tvSignRule5 = null;
    target.bannerSignIn = null;

    btnSignRightNowView.setOnClickListener(null);
    btnSignRightNowView = null;
    ivBackSignView.setOnClickListener(null);
    ivBackSignView = null;
  }
}
