/*
 * Binds ReadFinishNeedBuyActivity's recommendation recycler view and wires its exit, buy-VIP and
 * buy-book views to the activity's onClick. Every lookup is required, so the constructor needs the
 * layout already set. unbind clears the field and the listeners, and it may run only once.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;

public class ReadFinishNeedBuyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding was already released.
   */
  private ReadFinishNeedBuyActivity target;

  private View tvExitReadFinishNeedBuyView;

  private View rltBuyVipReadFinishView;

  private View rltBuyBookReadFinishView;

  @UiThread
  public ReadFinishNeedBuyActivity_ViewBinding(ReadFinishNeedBuyActivity target) {
    // Looks views up from the window's decor view, so any view in the window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadFinishNeedBuyActivity_ViewBinding(final ReadFinishNeedBuyActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view is not a
    // MyRecyclerView.
    target.rvBooksRecommendReadFinish = Utils.findRequiredViewAsType(source, R.id.rv_books_recommend_read_finish, "field 'rvBooksRecommendReadFinish'", MyRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exit_read_finish_need_buy, "method 'onClick'");
    tvExitReadFinishNeedBuyView = view;
    // Each debouncing listener forwards to the same onClick, which applies its own fast-click
    // check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_buy_vip_read_finish, "method 'onClick'");
    rltBuyVipReadFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_buy_book_read_finish, "method 'onClick'");
    rltBuyBookReadFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadFinishNeedBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBooksRecommendReadFinish = null;

    // Removing the listeners drops the inner classes that hold the activity.
    tvExitReadFinishNeedBuyView.setOnClickListener(null);
    tvExitReadFinishNeedBuyView = null;
    rltBuyVipReadFinishView.setOnClickListener(null);
    rltBuyVipReadFinishView = null;
    rltBuyBookReadFinishView.setOnClickListener(null);
    rltBuyBookReadFinishView = null;
  }
}
