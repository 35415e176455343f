package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

/**
 * Binds the article list of HotBaikeActivity by id and sends clicks on the back icon to
 * onViewClicked through a debouncing listener. unbind clears the list field and the listener, and
 * throws IllegalStateException if called again.
 */
public class HotBaikeActivity_ViewBinding implements Unbinder {
  private HotBaikeActivity target;

  private View view7f0a02ba;

  public HotBaikeActivity_ViewBinding(HotBaikeActivity target) {
    // Searches from the window's decor view, so the whole activity layout is in scope.
    this(target, target.getWindow().getDecorView());
  }

  public HotBaikeActivity_ViewBinding(final HotBaikeActivity target, View source) {
    this.target = target;

    View view;
    target.rvHotBaike = Utils.findRequiredViewAsType(source, R.id.rv_hot_baike, "field 'rvHotBaike'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_hot_baike, "method 'onViewClicked'");
    view7f0a02ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view is not forwarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HotBaikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotBaike = null;

    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
  }
}
