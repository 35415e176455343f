/*
 * Connects WatchAllGroupInfoActivity to its layout. The constructor looks up the list, the no-data
 * text and the back view under the given root, fills the activity's fields and routes back clicks
 * to onViewClicked. unbind clears those fields and the listener.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WatchAllGroupInfoActivity_ViewBinding implements Unbinder {
  private WatchAllGroupInfoActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view7f0a0318;

  public WatchAllGroupInfoActivity_ViewBinding(WatchAllGroupInfoActivity target) {
    // With only the activity, the window's decor view is the root used for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WatchAllGroupInfoActivity_ViewBinding(final WatchAllGroupInfoActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is missing or the view has the wrong type, and the quoted text
    // names the field in the error.
    target.rvAllEverydayHeadline = Utils.findRequiredViewAsType(source, R.id.rv_all_everyday_headline, "field 'rvAllEverydayHeadline'", RecyclerView.class);
    target.tvNoDataAllEverydayHeadline = Utils.findRequiredViewAsType(source, R.id.tv_no_data_all_everyday_headline, "field 'tvNoDataAllEverydayHeadline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_watch_all_everyday_headline, "method 'onViewClicked'");
    view7f0a0318 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WatchAllGroupInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllEverydayHeadline = null;
    target.tvNoDataAllEverydayHeadline = null;

    view7f0a0318.setOnClickListener(null);
    view7f0a0318 = null;
  }
}
