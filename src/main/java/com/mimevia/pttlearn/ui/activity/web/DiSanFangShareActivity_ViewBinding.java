/*
 * Connects a DiSanFangShareActivity's WebView field and back-button click to views found under a
 * root view, and undoes both in unbind. The constructor looks up the required views, stores the
 * WebView in the activity, and wraps onViewClicked in ButterKnife's debouncing click listener.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class DiSanFangShareActivity_ViewBinding implements Unbinder {
  private DiSanFangShareActivity target;

  /**
   * The back button is kept here so that unbind can clear its listener.
   */
  private View view7f0a02a7;

  public DiSanFangShareActivity_ViewBinding(DiSanFangShareActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DiSanFangShareActivity_ViewBinding(final DiSanFangShareActivity target, View source) {
    this.target = target;

    View view;
    target.webViewDiSanFangShare = Utils.findRequiredViewAsType(source, R.id.web_view_di_san_fang_share, "field 'webViewDiSanFangShare'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_di_san_fang_share, "method 'onViewClicked'");
    view7f0a02a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DiSanFangShareActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewDiSanFangShare = null;

    view7f0a02a7.setOnClickListener(null);
    view7f0a02a7 = null;
  }
}
