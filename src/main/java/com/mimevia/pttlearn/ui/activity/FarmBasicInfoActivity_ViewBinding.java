/*
 * Attaches FarmBasicInfoActivity's single onClick handler to five views found by id. Each view
 * gets its own DebouncingOnClickListener, which passes the clicked view to onClick so the handler
 * can switch on the view's id. Each view is also kept in a field so that unbind can detach its
 * listener later. unbind clears target first and throws if it is called again.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class FarmBasicInfoActivity_ViewBinding implements Unbinder {
  private FarmBasicInfoActivity target;

  private View tvWatchDetailFarmNameView;

  private View tvWatchDetailSowCountView;

  private View tvWatchDetailFarmAddressView;

  private View tvWatchDetailPositionView;

  private View ivBackFarmBasicInfoView;

  public FarmBasicInfoActivity_ViewBinding(FarmBasicInfoActivity target) {
    // Uses the window's decor view as the source, so every id is looked up in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public FarmBasicInfoActivity_ViewBinding(final FarmBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // onClick method in that error.
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_farm_name, "method 'onClick'");
    tvWatchDetailFarmNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked; onClick uses its id to pick the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_sow_count, "method 'onClick'");
    tvWatchDetailSowCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_farm_address, "method 'onClick'");
    tvWatchDetailFarmAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_position, "method 'onClick'");
    tvWatchDetailPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon goes to the same onClick handler as the four detail entries.
    view = Utils.findRequiredView(source, R.id.iv_back_farm_basic_info, "method 'onClick'");
    ivBackFarmBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmBasicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each anonymous listener holds a reference to target, so removing the listeners releases
    // those references to the activity.
    tvWatchDetailFarmNameView.setOnClickListener(null);
    tvWatchDetailFarmNameView = null;
    tvWatchDetailSowCountView.setOnClickListener(null);
    tvWatchDetailSowCountView = null;
    tvWatchDetailFarmAddressView.setOnClickListener(null);
    tvWatchDetailFarmAddressView = null;
    tvWatchDetailPositionView.setOnClickListener(null);
    tvWatchDetailPositionView = null;
    ivBackFarmBasicInfoView.setOnClickListener(null);
    ivBackFarmBasicInfoView = null;
  }
}
