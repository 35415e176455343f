package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

/**
 * Binds the news list of HotInfomationActivity from the given root view and forwards back-icon
 * clicks to onViewClicked through a debouncing listener. unbind nulls the list field, detaches the
 * listener and throws IllegalStateException on a second call.
 */
public class HotInfomationActivity_ViewBinding implements Unbinder {
  private HotInfomationActivity target;

  private View view7f0a02bb;

  public HotInfomationActivity_ViewBinding(HotInfomationActivity target) {
    // Searches the window's decor view, so the whole activity layout is in scope.
    this(target, target.getWindow().getDecorView());
  }

  public HotInfomationActivity_ViewBinding(final HotInfomationActivity target, View source) {
    this.target = target;

    View view;
    target.rvHotInformation = Utils.findRequiredViewAsType(source, R.id.rv_hot_information, "field 'rvHotInformation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_hot_information, "method 'onViewClicked'");
    view7f0a02bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HotInfomationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotInformation = null;

    view7f0a02bb.setOnClickListener(null);
    view7f0a02bb = null;
  }
}
