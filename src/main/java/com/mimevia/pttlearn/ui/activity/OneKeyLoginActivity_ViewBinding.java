/*
 * Hooks the three click targets of OneKeyLoginActivity to its onViewClicked, each wrapped in a
 * DebouncingOnClickListener. Each view is found in the given root view, or in the window's decor
 * view when the one-argument constructor is used. Each view is kept in a field so unbind can clear
 * its listener and drop the reference. unbind works once only: target is null after the first
 * call, so a second call throws IllegalStateException.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class OneKeyLoginActivity_ViewBinding implements Unbinder {
  private OneKeyLoginActivity target;

  private View view7f0a02d8;

  private View view7f0a0ba4;

  private View view7f0a0bb2;

  public OneKeyLoginActivity_ViewBinding(OneKeyLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneKeyLoginActivity_ViewBinding(final OneKeyLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the root view; the text names the method
    // being bound for that error.
    view = Utils.findRequiredView(source, R.id.iv_back_one_key_login, "method 'onViewClicked'");
    view7f0a02d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on_key_login, "method 'onViewClicked'");
    view7f0a0ba4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login_type, "method 'onViewClicked'");
    view7f0a0bb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before the listeners are cleared, so the null check catches any repeat call
    // before it reaches the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a02d8.setOnClickListener(null);
    view7f0a02d8 = null;
    view7f0a0ba4.setOnClickListener(null);
    view7f0a0ba4 = null;
    view7f0a0bb2.setOnClickListener(null);
    view7f0a0bb2 = null;
  }
}
