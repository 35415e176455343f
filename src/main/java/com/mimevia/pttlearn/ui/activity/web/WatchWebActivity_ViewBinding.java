/*
 * Binds a web view and a title text onto a WatchWebActivity and sends clicks on the back and share
 * icons to its onViewClicked(View). unbind clears both fields and both listeners, and throws if
 * called twice.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WatchWebActivity_ViewBinding implements Unbinder {
  private WatchWebActivity target;

  private View ivBackWatchWebView;
  private View ivShareWebView;

  /**
   * Searches from the decor view, so the layout must be set before binding.
   */
  public WatchWebActivity_ViewBinding(WatchWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchWebActivity_ViewBinding(final WatchWebActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed required view throws IllegalStateException naming the field.
    target.webViewWatchWeb = Utils.findRequiredViewAsType(source, R.id.web_view_watch_web, "field 'webViewWatchWeb'", WebView.class);
    target.tvTitleWatchWeb = Utils.findRequiredViewAsType(source, R.id.tv_title_watch_web, "field 'tvTitleWatchWeb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_watch_web, "method 'onViewClicked'");
    ivBackWatchWebView = view;
    // Debounced, so a rapid second tap on back or share is dropped until the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_web_view, "method 'onViewClicked'");
    ivShareWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WatchWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.webViewWatchWeb = null;
    target.tvTitleWatchWeb = null;

    ivBackWatchWebView.setOnClickListener(null);
    ivBackWatchWebView = null;
    ivShareWebView.setOnClickListener(null);
    ivShareWebView = null;
  }
}
