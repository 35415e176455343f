/*
 * Connects WatchLivePhotosActivity to its layout through ButterKnife. The constructor looks up six
 * views by ID in a source view and stores them in the activity's fields. It also attaches
 * debouncing click listeners that send taps on the back and share buttons to the activity's
 * onViewClicked. unbind undoes all of this and may run only once per binding object, because a
 * second call throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WatchLivePhotosActivity_ViewBinding implements Unbinder {
  private WatchLivePhotosActivity target;

  /**
   * Back button, held so unbind can detach its listener.
   */
  private View view7f0a02cc;

  /**
   * Share button, held for the same reason.
   */
  private View view7f0a0452;

  public WatchLivePhotosActivity_ViewBinding(WatchLivePhotosActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WatchLivePhotosActivity_ViewBinding(final WatchLivePhotosActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing from the source or the view is not of the
    // given class, and the message names the field.
    target.tvTitleLivePhoto = Utils.findRequiredViewAsType(source, R.id.tv_title_live_photo, "field 'tvTitleLivePhoto'", TextView.class);
    target.ivCourseLogoLivePhoto = Utils.findRequiredViewAsType(source, R.id.iv_course_logo_live_photo, "field 'ivCourseLogoLivePhoto'", ImageView.class);
    target.tvDesLivePhoto = Utils.findRequiredViewAsType(source, R.id.tv_des_live_photo, "field 'tvDesLivePhoto'", TextView.class);
    target.tvReadCountLivePhoto = Utils.findRequiredViewAsType(source, R.id.tv_read_count_live_photo, "field 'tvReadCountLivePhoto'", TextView.class);
    target.tvCreateTimeLivePhoto = Utils.findRequiredViewAsType(source, R.id.tv_create_time_live_photo, "field 'tvCreateTimeLivePhoto'", TextView.class);
    target.rvLivePhoto = Utils.findRequiredViewAsType(source, R.id.rv_live_photo, "field 'rvLivePhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_live_photo, "method 'onViewClicked'");
    view7f0a02cc = view;
    // Both buttons route to the same onViewClicked, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_live_photo, "method 'onViewClicked'");
    view7f0a0452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WatchLivePhotosActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLivePhoto = null;
    target.ivCourseLogoLivePhoto = null;
    target.tvDesLivePhoto = null;
    target.tvReadCountLivePhoto = null;
    target.tvCreateTimeLivePhoto = null;
    target.rvLivePhoto = null;

    view7f0a02cc.setOnClickListener(null);
    view7f0a02cc = null;
    view7f0a0452.setOnClickListener(null);
    view7f0a0452 = null;
  }
}
