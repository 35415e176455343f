/*
 * Connects PrivacyPolicyActivity to its layout: it fills the WebView field and sends back-icon
 * clicks to the no-argument onViewClicked. unbind reverses both.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  private View ivBackPrivacyPolicyView;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    target.webViewPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.web_view_privacy_policy, "field 'webViewPrivacyPolicy'", WebView.class);
    View view;
    // A required lookup throws if the back icon is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back_privacy_policy, "method 'onViewClicked'");
    ivBackPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewPrivacyPolicy = null;

    ivBackPrivacyPolicyView.setOnClickListener(null);
    ivBackPrivacyPolicyView = null;
  }
}
