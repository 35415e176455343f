/*
 * ButterKnife binding for UserUseInfoActivity. The constructor finds the back, favourites and
 * history views in the given root and routes each click to the activity's single onClick. It keeps
 * those views so that unbind can detach their listeners. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class UserUseInfoActivity_ViewBinding implements Unbinder {
  private UserUseInfoActivity target;

  private View view7f0a0310;

  private View view7f0a0dac;

  private View view7f0a0dab;

  public UserUseInfoActivity_ViewBinding(UserUseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserUseInfoActivity_ViewBinding(UserUseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_user_use_info, "method 'onClick'");
    view7f0a0310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_my_collect, "method 'onClick'");
    view7f0a0dac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_history, "method 'onClick'");
    view7f0a0dab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserUseInfoActivity target = this.target;
    // A second unbind fails here instead of reaching the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener drops the anonymous callback that holds the activity, and nulling the
    // field releases the view.
    view7f0a0310.setOnClickListener(null);
    view7f0a0310 = null;
    view7f0a0dac.setOnClickListener(null);
    view7f0a0dac = null;
    view7f0a0dab.setOnClickListener(null);
    view7f0a0dab = null;
  }
}
