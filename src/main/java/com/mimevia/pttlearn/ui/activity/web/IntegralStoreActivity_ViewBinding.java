/*
 * Binds an IntegralStoreActivity to the views under a given root. It fills the activity's WebView
 * field and sets up listeners on two buttons, back and share. Both listeners forward the clicked
 * view to onViewClicked(View), which must branch on that view. unbind clears the field and both
 * listeners and then forgets the target.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class IntegralStoreActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind; its being null is what marks this binding as released.
   */
  private IntegralStoreActivity target;

  private View view7f0a02c2;

  private View view7f0a044e;

  public IntegralStoreActivity_ViewBinding(IntegralStoreActivity target) {
    // Uses the activity window's decor view when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralStoreActivity_ViewBinding(final IntegralStoreActivity target, View source) {
    this.target = target;

    View view;
    target.webViewIntegralStore = Utils.findRequiredViewAsType(source, R.id.web_view_integral_store, "field 'webViewIntegralStore'", WebView.class);
    // The stored reference lets unbind take this listener off the back button.
    view = Utils.findRequiredView(source, R.id.iv_back_integral_store, "method 'onViewClicked'");
    view7f0a02c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_integral_store, "method 'onViewClicked'");
    view7f0a044e = view;
    // The debouncing wrapper filters repeated taps before the activity's handler is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralStoreActivity target = this.target;
    // The target is read and cleared first, so a repeated call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewIntegralStore = null;

    view7f0a02c2.setOnClickListener(null);
    view7f0a02c2 = null;
    view7f0a044e.setOnClickListener(null);
    view7f0a044e = null;
  }
}
