/*
 * Binds seven clickable views of the video chat layout to a VideoChatFragment. The constructor
 * looks up each view in the source view, keeps it in a field and gives it a debouncing listener
 * that forwards the click to target.onViewClicked. unbind may run once; it removes every listener
 * and drops every reference so the fragment and its views can be released.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class VideoChatFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private VideoChatFragment target;

  private View lltQuiz;
  private View lltToDiscuss;
  private View lltMoreDiscuss;
  private View ivMsgUp;
  private View ivMsgDown;
  private View ivBulletScreen;
  private View tvSendDiscussContent;

  public VideoChatFragment_ViewBinding(final VideoChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source layout, naming the method in
    // its message, so a layout that lacks any of these seven ids fails here at bind time.
    view = Utils.findRequiredView(source, R.id.llt_quiz, "method 'onViewClicked'");
    lltQuiz = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread loop runs
    // again, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views call the same method, which receives the clicked view and can branch on
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_to_discuss, "method 'onViewClicked'");
    lltToDiscuss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_more_discuss, "method 'onViewClicked'");
    lltMoreDiscuss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg_up, "method 'onViewClicked'");
    ivMsgUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg_down, "method 'onViewClicked'");
    ivMsgDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bullet_screen, "method 'onViewClicked'");
    ivBulletScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_discuss_content, "method 'onViewClicked'");
    tvSendDiscussContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, because the listeners keep a reference
    // to the target fragment.
    lltQuiz.setOnClickListener(null);
    lltQuiz = null;
    lltToDiscuss.setOnClickListener(null);
    lltToDiscuss = null;
    lltMoreDiscuss.setOnClickListener(null);
    lltMoreDiscuss = null;
    ivMsgUp.setOnClickListener(null);
    ivMsgUp = null;
    ivMsgDown.setOnClickListener(null);
    ivMsgDown = null;
    ivBulletScreen.setOnClickListener(null);
    ivBulletScreen = null;
    tvSendDiscussContent.setOnClickListener(null);
    tvSendDiscussContent = null;
  }
}
