/*
 * Binds the views of WatchLivePhotosNewActivity named by its @BindView fields and routes its back
 * and share buttons to onViewClicked, which finishes the activity or opens the share dialog. The
 * constructor searches the given source view, so it must run after setContentView. unbind clears
 * the fields and listeners once, and calling it again throws IllegalStateException.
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

public class WatchLivePhotosNewActivity_ViewBinding implements Unbinder {
  private WatchLivePhotosNewActivity target;

  /**
   * Back button, kept so unbind can detach its listener.
   */
  private View view7f0a02cc;

  /**
   * Share button, kept for the same reason.
   */
  private View view7f0a0452;

  public WatchLivePhotosNewActivity_ViewBinding(WatchLivePhotosNewActivity target) {
    // Without an explicit source, the decor view is searched, which contains the content view.
    this(target, target.getWindow().getDecorView());
  }

  public WatchLivePhotosNewActivity_ViewBinding(final WatchLivePhotosNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in field order, and the first missing or mistyped view throws, leaving the later
    // fields unset.
    target.tvTitleLivePhoto = Utils.findRequiredViewAsType(source, R.id.tv_title_live_photo, "field 'tvTitleLivePhoto'", TextView.class);
    target.ivCourseLogoLivePhoto = Utils.findRequiredViewAsType(source, R.id.iv_course_logo_live_photo, "field 'ivCourseLogoLivePhoto'", ImageView.class);
    target.tvDesLivePhoto = Utils.findRequiredViewAsType(source, R.id.tv_des_live_photo, "field 'tvDesLivePhoto'", TextView.class);
    target.tvReadCountLivePhoto = Utils.findRequiredViewAsType(source, R.id.tv_read_count_live_photo, "field 'tvReadCountLivePhoto'", TextView.class);
    target.tvCreateTimeLivePhoto = Utils.findRequiredViewAsType(source, R.id.tv_create_time_live_photo, "field 'tvCreateTimeLivePhoto'", TextView.class);
    target.rvLivePhoto = Utils.findRequiredViewAsType(source, R.id.rv_live_photo, "field 'rvLivePhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_live_photo, "method 'onViewClicked'");
    view7f0a02cc = view;
    // This listener drops a tap that lands before the previous one has been processed;
    // onViewClicked adds its own fast-click check as well.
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
    WatchLivePhotosNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before touching the views means a repeated call fails at the check above.
    this.target = null;

    target.tvTitleLivePhoto = null;
    target.ivCourseLogoLivePhoto = null;
    target.tvDesLivePhoto = null;
    target.tvReadCountLivePhoto = null;
    target.tvCreateTimeLivePhoto = null;
    target.rvLivePhoto = null;

    // Removing the listeners stops the buttons from holding the activity through the anonymous
    // classes.
    view7f0a02cc.setOnClickListener(null);
    view7f0a02cc = null;
    view7f0a0452.setOnClickListener(null);
    view7f0a0452 = null;
  }
}
