/*
 * Connects layout views to InviteFriendActivity for ButterKnife: it assigns the banner and
 * indicator fields and routes clicks on five views to onViewClicked, keeping each clicked view so
 * unbind can later detach its listener and drop every reference.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind is detected.
   */
  private InviteFriendActivity target;

  private View viewBackInviteFriend;

  private View viewInviteRecord;

  private View viewSaveToPhone;

  private View viewShareWxFriend;

  private View viewShareFriendSquare;

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or has another type.
    target.bannerInviteFriend = Utils.findRequiredViewAsType(source, R.id.banner_invite_friend, "field 'bannerInviteFriend'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_back_invite_friend, "method 'onViewClicked'");
    viewBackInviteFriend = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, before
    // onViewClicked's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_record, "method 'onViewClicked'");
    viewInviteRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_save_to_phone, "method 'onViewClicked'");
    viewSaveToPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_share_wx_friend, "method 'onViewClicked'");
    viewShareWxFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_share_friend_square, "method 'onViewClicked'");
    viewShareFriendSquare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerInviteFriend = null;
    target.indicator = null;

    // Listeners are removed before references are dropped so the views stop calling into the
    // activity.
    viewBackInviteFriend.setOnClickListener(null);
    viewBackInviteFriend = null;
    viewInviteRecord.setOnClickListener(null);
    viewInviteRecord = null;
    viewSaveToPhone.setOnClickListener(null);
    viewSaveToPhone = null;
    viewShareWxFriend.setOnClickListener(null);
    viewShareWxFriend = null;
    viewShareFriendSquare.setOnClickListener(null);
    viewShareFriendSquare = null;
  }
}
