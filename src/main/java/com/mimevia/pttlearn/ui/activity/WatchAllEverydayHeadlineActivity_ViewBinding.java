/*
 * Connects WatchAllEverydayHeadlineActivity's annotated fields to the title, list and no-data
 * views, and routes taps on the back button to onViewClicked through a debouncing listener. unbind
 * clears these links and can run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WatchAllEverydayHeadlineActivity_ViewBinding implements Unbinder {
  private WatchAllEverydayHeadlineActivity target;

  private View ivBackWatchAllEverydayHeadlineView;

  public WatchAllEverydayHeadlineActivity_ViewBinding(
      WatchAllEverydayHeadlineActivity target) {
    // Uses the window's decor view as the root for looking up every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public WatchAllEverydayHeadlineActivity_ViewBinding(
      final WatchAllEverydayHeadlineActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or the view has the wrong
    // type.
    target.tvTitleAllEverydayHeadline = Utils.findRequiredViewAsType(source, R.id.tv_title_all_everyday_headline, "field 'tvTitleAllEverydayHeadline'", TextView.class);
    target.rvAllEverydayHeadline = Utils.findRequiredViewAsType(source, R.id.rv_all_everyday_headline, "field 'rvAllEverydayHeadline'", RecyclerView.class);
    target.tvNoDataAllEverydayHeadline = Utils.findRequiredViewAsType(source, R.id.tv_no_data_all_everyday_headline, "field 'tvNoDataAllEverydayHeadline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_watch_all_everyday_headline, "method 'onViewClicked'");
    ivBackWatchAllEverydayHeadlineView = view;
    // Debouncing here works together with the BtnFastClickUtils check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WatchAllEverydayHeadlineActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleAllEverydayHeadline = null;
    target.rvAllEverydayHeadline = null;
    target.tvNoDataAllEverydayHeadline = null;

    // Removing the listener drops the view's reference to the activity.
    ivBackWatchAllEverydayHeadlineView.setOnClickListener(null);
    ivBackWatchAllEverydayHeadlineView = null;
  }
}
