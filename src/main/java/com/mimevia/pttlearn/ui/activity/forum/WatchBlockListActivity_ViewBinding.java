/*
 * Binds the block list screen's title, follow button and list fields, and sends taps on four views
 * to the activity's onViewClicked. The follow button is both a field and a click target; the back,
 * post and share views only get listeners. Lookups throw if an id is missing or has the wrong
 * type. unbind() releases everything once and throws if called again.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WatchBlockListActivity_ViewBinding implements Unbinder {
  private WatchBlockListActivity target;

  /**
   * Views kept only so unbind() can clear their listeners; the follow button's reference is also
   * copied into tvFocusBlock.
   */
  private View tvFocusBlockBtnView;

  private View ivBackBlockListView;

  private View ivPostAMsgBlockListView;

  private View ivShareBlockView;

  public WatchBlockListActivity_ViewBinding(WatchBlockListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchBlockListActivity_ViewBinding(final WatchBlockListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBlockList = Utils.findRequiredViewAsType(source, R.id.tv_title_block_list, "field 'tvTitleBlockList'", TextView.class);
    // Fetched as a plain View so one reference can be type-checked into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_focus_block_btn, "field 'tvFocusBlock' and method 'onViewClicked'");
    target.tvFocusBlock = Utils.castView(view, R.id.tv_focus_block_btn, "field 'tvFocusBlock'", TextView.class);
    tvFocusBlockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, which must branch on the view id.
        target.onViewClicked(p0);
      }
    });
    target.rvBlockList = Utils.findRequiredViewAsType(source, R.id.rv_block_list, "field 'rvBlockList'", RecyclerView.class);
    // The back, post and share views have no field on the activity, only this listener.
    view = Utils.findRequiredView(source, R.id.iv_back_block_list, "method 'onViewClicked'");
    ivBackBlockListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_a_msg_block_list, "method 'onViewClicked'");
    ivPostAMsgBlockListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_block, "method 'onViewClicked'");
    ivShareBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WatchBlockListActivity target = this.target;
    // A null target shows the bindings were already cleared, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBlockList = null;
    target.tvFocusBlock = null;
    target.rvBlockList = null;

    // Removing listeners drops each view's hold on the activity through the captured target.
    tvFocusBlockBtnView.setOnClickListener(null);
    tvFocusBlockBtnView = null;
    ivBackBlockListView.setOnClickListener(null);
    ivBackBlockListView = null;
    ivPostAMsgBlockListView.setOnClickListener(null);
    ivPostAMsgBlockListView = null;
    ivShareBlockView.setOnClickListener(null);
    ivShareBlockView = null;
  }
}
