/*
 * Binds OnlineVisitActivity's WebView field and its back icon, whose debounced click calls
 * onViewClicked with no argument. unbind clears the field, removes the listener and throws
 * IllegalStateException if called a second time.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class OnlineVisitActivity_ViewBinding implements Unbinder {
  private OnlineVisitActivity target;

  private View view7f0a02d9;

  public OnlineVisitActivity_ViewBinding(OnlineVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineVisitActivity_ViewBinding(final OnlineVisitActivity target, View source) {
    this.target = target;

    View view;
    // The view is cast to WebView here, so a layout whose view with this id is of another type
    // fails at bind time.
    target.webViewOnlineVisit = Utils.findRequiredViewAsType(source, R.id.web_view_online_visit, "field 'webViewOnlineVisit'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_online_visit, "method 'onViewClicked'");
    view7f0a02d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the activity's webViewOnlineVisit field
    // can still be reset to null afterwards.
    OnlineVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewOnlineVisit = null;

    view7f0a02d9.setOnClickListener(null);
    view7f0a02d9 = null;
  }
}
