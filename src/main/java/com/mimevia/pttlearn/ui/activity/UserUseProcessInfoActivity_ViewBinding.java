/*
 * ButterKnife binding for UserUseProcessInfoActivity: it finds the back view in the given root, or
 * in the window's decor view, and forwards its clicks to the activity's onClick. unbind nulls the
 * target first, so a second call throws, and then it removes the listener and drops the view
 * reference.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class UserUseProcessInfoActivity_ViewBinding implements Unbinder {
  private UserUseProcessInfoActivity target;

  private View view7f0a030d;

  public UserUseProcessInfoActivity_ViewBinding(UserUseProcessInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserUseProcessInfoActivity_ViewBinding(UserUseProcessInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_trade_info, "method 'onClick'");
    view7f0a030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserUseProcessInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a030d.setOnClickListener(null);
    view7f0a030d = null;
  }
}
