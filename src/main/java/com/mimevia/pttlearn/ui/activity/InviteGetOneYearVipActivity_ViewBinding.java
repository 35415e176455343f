/*
 * Wires five clickable views of InviteGetOneYearVipActivity to its OnClick method and removes that
 * wiring on unbind. Each view is looked up in the given root, kept in a field, and given a
 * debouncing listener that forwards the clicked view, so OnClick can switch on its id.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class InviteGetOneYearVipActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private InviteGetOneYearVipActivity target;

  /**
   * Each view field keeps one bound view so unbind can later remove its listener.
   */
  private View view7f0a02c4;

  private View view7f0a0aeb;

  private View view7f0a0ae7;

  private View view7f0a0c7a;

  private View view7f0a0ae5;

  public InviteGetOneYearVipActivity_ViewBinding(InviteGetOneYearVipActivity target) {
    // Searches the window's decor view, so the content layout must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  public InviteGetOneYearVipActivity_ViewBinding(final InviteGetOneYearVipActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root; the text names the target
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back_invite_get_one_year_vip, "method 'OnClick'");
    view7f0a02c4 = view;
    // The debouncing listener suppresses further clicks delivered in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_record_invite_get_one_year_vip, "method 'OnClick'");
    view7f0a0aeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friend_right_now, "method 'OnClick'");
    view7f0a0ae7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_invite_pic, "method 'OnClick'");
    view7f0a0c7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_face_to_face, "method 'OnClick'");
    view7f0a0ae5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are cleared so the views no longer call into the
    // activity.
    view7f0a02c4.setOnClickListener(null);
    view7f0a02c4 = null;
    view7f0a0aeb.setOnClickListener(null);
    view7f0a0aeb = null;
    view7f0a0ae7.setOnClickListener(null);
    view7f0a0ae7 = null;
    view7f0a0c7a.setOnClickListener(null);
    view7f0a0c7a = null;
    view7f0a0ae5.setOnClickListener(null);
    view7f0a0ae5 = null;
  }
}
