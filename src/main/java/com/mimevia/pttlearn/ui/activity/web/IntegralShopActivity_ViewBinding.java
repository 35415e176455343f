/*
 * Links an IntegralShopActivity to its layout. It assigns the activity's WebView field and sends
 * clicks on the back and share buttons to the activity's onViewClicked(View). Both buttons share
 * one handler, so the activity tells them apart by the view it receives. The constructor does the
 * lookups and listener setup, and unbind reverses them.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class IntegralShopActivity_ViewBinding implements Unbinder {
  private IntegralShopActivity target;

  /**
   * These hold the back and share buttons so unbind can detach their listeners later.
   */
  private View view7f0a02c2;

  private View view7f0a044e;

  public IntegralShopActivity_ViewBinding(IntegralShopActivity target) {
    // This form uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralShopActivity_ViewBinding(final IntegralShopActivity target, View source) {
    this.target = target;

    View view;
    target.webViewIntegralStore = Utils.findRequiredViewAsType(source, R.id.web_view_integral_store, "field 'webViewIntegralStore'", WebView.class);
    // Required lookups fail if the id is not in the layout, so a layout without either button
    // cannot be bound.
    view = Utils.findRequiredView(source, R.id.iv_back_integral_store, "method 'onViewClicked'");
    view7f0a02c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share button gets its own debouncing listener but calls the same onViewClicked(View) as
    // back.
    view = Utils.findRequiredView(source, R.id.iv_share_integral_store, "method 'onViewClicked'");
    view7f0a044e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralShopActivity target = this.target;
    // Calling unbind again after the target is cleared throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewIntegralStore = null;

    view7f0a02c2.setOnClickListener(null);
    view7f0a02c2 = null;
    view7f0a044e.setOnClickListener(null);
    view7f0a044e = null;
  }
}
