/*
 * Connects DlnaEquipmentActivity to its layout. It finds views by id under the given root, assigns
 * them to the activity's bound fields, and sends clicks from eight views into the activity's
 * single onClick, which switches on the view id. Every click listener is a
 * DebouncingOnClickListener. unbind clears the fields and listeners and can succeed only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class DlnaEquipmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private DlnaEquipmentActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View seachDeviceView;
  private View pauseOrPlayView;
  private View backView;
  private View addVolumeView;
  private View reduceVolumeView;
  private View fastBackwardView;
  private View fastSpeedView;
  private View stopView;

  public DlnaEquipmentActivity_ViewBinding(DlnaEquipmentActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DlnaEquipmentActivity_ViewBinding(final DlnaEquipmentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is missing or has a
    // different type, so a layout change fails at bind time.
    target.rvCastDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_cast_device_list, "field 'rvCastDeviceList'", RecyclerView.class);
    View view;
    // This id is bound both as a field and as a click source, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_seach_device, "field 'tvSeachDevice' and method 'onClick'");
    target.tvSeachDevice = Utils.castView(view, R.id.tv_seach_device, "field 'tvSeachDevice'", TextView.class);
    seachDeviceView = view;
    // The debouncing listener drops repeated clicks before they reach onClick, which then applies
    // its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pause_or_play, "field 'tvPauseOrPlay' and method 'onClick'");
    target.tvPauseOrPlay = Utils.castView(view, R.id.tv_pause_or_play, "field 'tvPauseOrPlay'", TextView.class);
    pauseOrPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rltDlnaContro = Utils.findRequiredViewAsType(source, R.id.rlt_dlna_contro, "field 'rltDlnaContro'", RelativeLayout.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvSelectDevice = Utils.findRequiredViewAsType(source, R.id.tv_select_device, "field 'tvSelectDevice'", TextView.class);
    // The back button is bound only for clicks, and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back_dlna_equipment, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_volume, "method 'onClick'");
    addVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce_volume, "method 'onClick'");
    reduceVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fast_backward, "method 'onClick'");
    fastBackwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fast_speed, "method 'onClick'");
    fastSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stop_dlna, "method 'onClick'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DlnaEquipmentActivity target = this.target;
    // A second unbind fails here instead of setting already-null references again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes any later use of a view in the activity fail with a null
    // reference.
    target.rvCastDeviceList = null;
    target.tvSeachDevice = null;
    target.tvPauseOrPlay = null;
    target.rltDlnaContro = null;
    target.tvWifiName = null;
    target.tvSelectDevice = null;

    // Detaches each listener so that the views no longer hold a reference to the activity through
    // target.
    seachDeviceView.setOnClickListener(null);
    seachDeviceView = null;
    pauseOrPlayView.setOnClickListener(null);
    pauseOrPlayView = null;
    backView.setOnClickListener(null);
    backView = null;
    addVolumeView.setOnClickListener(null);
    addVolumeView = null;
    reduceVolumeView.setOnClickListener(null);
    reduceVolumeView = null;
    fastBackwardView.setOnClickListener(null);
    fastBackwardView = null;
    fastSpeedView.setOnClickListener(null);
    fastSpeedView = null;
    stopView.setOnClickListener(null);
    stopView = null;
  }
}
