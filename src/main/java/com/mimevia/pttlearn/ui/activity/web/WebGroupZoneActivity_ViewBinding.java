/*
 * Connects WebGroupZoneActivity to its layout. It stores the required WebView in webGroupZone and
 * routes debounced taps on the back icon to onViewClicked. A missing id throws during
 * construction. unbind clears the field and listener and throws if run twice.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WebGroupZoneActivity_ViewBinding implements Unbinder {
  private WebGroupZoneActivity target;

  private View viewBack;

  public WebGroupZoneActivity_ViewBinding(WebGroupZoneActivity target) {
    // Uses the decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WebGroupZoneActivity_ViewBinding(final WebGroupZoneActivity target, View source) {
    this.target = target;

    View view;
    target.webGroupZone = Utils.findRequiredViewAsType(source, R.id.web_group_zone, "field 'webGroupZone'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_web_group_zone, "method 'onViewClicked'");
    // Stored so unbind can detach the listener later.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WebGroupZoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call fail at the check above.
    this.target = null;

    target.webGroupZone = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
