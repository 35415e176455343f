/*
 * Binds InviteGiftActivity's views by id into its WebView and title fields. It attaches click
 * listeners on the back and share icons, and both listeners call onViewClicked, which tells them
 * apart by view id. unbind reverses this and may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class InviteGiftActivity_ViewBinding implements Unbinder {
  private InviteGiftActivity target;

  private View ivBackInviteGiftView;
  private View ivShareInviteGiftView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public InviteGiftActivity_ViewBinding(InviteGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteGiftActivity_ViewBinding(final InviteGiftActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout, using the description
    // string to name the field in the error message.
    target.webViewInviteGift = Utils.findRequiredViewAsType(source, R.id.web_view_invite_gift, "field 'webViewInviteGift'", WebView.class);
    target.tvTitleInviteGift = Utils.findRequiredViewAsType(source, R.id.tv_title_invite_gift, "field 'tvTitleInviteGift'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_invite_gift, "method 'onViewClicked'");
    ivBackInviteGiftView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, on top of the BtnFastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_invite_gift, "method 'onViewClicked'");
    ivShareInviteGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteGiftActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewInviteGift = null;
    target.tvTitleInviteGift = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    ivBackInviteGiftView.setOnClickListener(null);
    ivBackInviteGiftView = null;
    ivShareInviteGiftView.setOnClickListener(null);
    ivShareInviteGiftView = null;
  }
}
