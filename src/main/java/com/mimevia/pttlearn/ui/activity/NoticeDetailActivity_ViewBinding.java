/*
 * Binds NoticeDetailActivity's title text, notice WebView and creation-time text from the layout
 * into its fields, and sends back-icon clicks to onViewClicked with the clicked view. unbind
 * clears those fields and the listener, and throws if called a second time.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  private View view7f0a02d5;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // The single-argument form binds against the activity window's decor view, so lookups search
    // the whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.webViewNoticeDetail = Utils.findRequiredViewAsType(source, R.id.web_notice_detail, "field 'webViewNoticeDetail'", WebView.class);
    target.tvCreateTimeNotice = Utils.findRequiredViewAsType(source, R.id.tv_create_time_notice, "field 'tvCreateTimeNotice'", TextView.class);
    // The back icon is kept in view7f0a02d5 so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back_notice, "method 'onViewClicked'");
    view7f0a02d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeTitle = null;
    target.webViewNoticeDetail = null;
    target.tvCreateTimeNotice = null;

    view7f0a02d5.setOnClickListener(null);
    view7f0a02d5 = null;
  }
}
