/*
 * Binds UserAgreementActivity's WebView field by id. Clicks on the back icon go through a
 * debouncing listener to onViewClicked. unbind clears the field and the listener, and throws if it
 * is called a second time.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View viewBackUserAgreement;

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // The activity window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the view is absent or not a WebView.
    target.webViewUserAgreement = Utils.findRequiredViewAsType(source, R.id.web_view_user_agreement, "field 'webViewUserAgreement'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_user_agreement, "method 'onViewClicked'");
    viewBackUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewUserAgreement = null;

    viewBackUserAgreement.setOnClickListener(null);
    viewBackUserAgreement = null;
  }
}
