/*
 * Looks up the activity's counter TextView and Banner by id, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.youth.banner.Banner;

public class WatchLivePictureActivity_ViewBinding implements Unbinder {
  private WatchLivePictureActivity target;

  public WatchLivePictureActivity_ViewBinding(WatchLivePictureActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WatchLivePictureActivity_ViewBinding(WatchLivePictureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.tvPictureCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_picture_current_count, "field 'tvPictureCurrentCount'", TextView.class);
    target.bannerWatchLivePicture = Utils.findRequiredViewAsType(source, R.id.banner_watch_live_picture, "field 'bannerWatchLivePicture'", Banner.class);
  }

  @Override
  public void unbind() {
    WatchLivePictureActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPictureCurrentCount = null;
    target.bannerWatchLivePicture = null;
  }
}
