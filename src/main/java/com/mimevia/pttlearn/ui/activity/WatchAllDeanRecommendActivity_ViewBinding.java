/*
 * Wires the article-list screen's title, list and no-data text to their fields and sends taps on
 * the back icon to the no-argument onViewClicked. unbind clears those fields and detaches the
 * listener. After the first unbind the target is null, so a second call throws
 * IllegalStateException.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WatchAllDeanRecommendActivity_ViewBinding implements Unbinder {
  private WatchAllDeanRecommendActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View view7f0a0316;

  public WatchAllDeanRecommendActivity_ViewBinding(WatchAllDeanRecommendActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WatchAllDeanRecommendActivity_ViewBinding(final WatchAllDeanRecommendActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or has the wrong type, so the layout
    // and the fields must stay in step.
    target.tvTitleAllDeanRecommend = Utils.findRequiredViewAsType(source, R.id.tv_title_all_dean_recommend, "field 'tvTitleAllDeanRecommend'", TextView.class);
    target.rvAllDeanRecommend = Utils.findRequiredViewAsType(source, R.id.rv_all_dean_recommend, "field 'rvAllDeanRecommend'", RecyclerView.class);
    target.tvNoDataAllDeanRecommend = Utils.findRequiredViewAsType(source, R.id.tv_no_data_all_dean_recommend, "field 'tvNoDataAllDeanRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_watch_all_dean_recommend, "method 'onViewClicked'");
    view7f0a0316 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WatchAllDeanRecommendActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleAllDeanRecommend = null;
    target.rvAllDeanRecommend = null;
    target.tvNoDataAllDeanRecommend = null;

    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;
  }
}
