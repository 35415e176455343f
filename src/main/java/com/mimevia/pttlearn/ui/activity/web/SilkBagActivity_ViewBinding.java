/*
 * Connects SilkBagActivity to its layout: it assigns webViewSilkBag and routes clicks on the back
 * and share icons to onViewClicked through debouncing listeners. It keeps both icon views so
 * unbind can detach their listeners. unbind clears every reference and can run only once.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class SilkBagActivity_ViewBinding implements Unbinder {
  private SilkBagActivity target;

  private View ivBackSilkBagView;
  private View ivShareSilkBagView;

  public SilkBagActivity_ViewBinding(SilkBagActivity target) {
    // Uses the window's decor view as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  public SilkBagActivity_ViewBinding(final SilkBagActivity target, View source) {
    this.target = target;

    View view;
    target.webViewSilkBag = Utils.findRequiredViewAsType(source, R.id.web_view_silk_bag, "field 'webViewSilkBag'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_silk_bag, "method 'onViewClicked'");
    ivBackSilkBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_silk_bag, "method 'onViewClicked'");
    ivShareSilkBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SilkBagActivity target = this.target;
    // A second unbind call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewSilkBag = null;

    ivBackSilkBagView.setOnClickListener(null);
    ivBackSilkBagView = null;
    ivShareSilkBagView.setOnClickListener(null);
    ivShareSilkBagView = null;
  }
}
