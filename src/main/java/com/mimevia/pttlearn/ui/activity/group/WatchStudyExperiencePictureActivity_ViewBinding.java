/*
 * Connects WatchStudyExperiencePictureActivity to its layout. The constructor finds the counter
 * text and the banner under the given root and stores them in the activity's fields, and unbind
 * sets both fields back to null.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.youth.banner.Banner;

public class WatchStudyExperiencePictureActivity_ViewBinding implements Unbinder {
  private WatchStudyExperiencePictureActivity target;

  public WatchStudyExperiencePictureActivity_ViewBinding(WatchStudyExperiencePictureActivity target) {
    // With only the activity, the window's decor view is the root used for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WatchStudyExperiencePictureActivity_ViewBinding(WatchStudyExperiencePictureActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type.
    target.tvPictureCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_picture_current_count, "field 'tvPictureCurrentCount'", TextView.class);
    target.bannerWatchLivePicture = Utils.findRequiredViewAsType(source, R.id.banner_watch_live_picture, "field 'bannerWatchLivePicture'", Banner.class);
  }

  @Override
  public void unbind() {
    WatchStudyExperiencePictureActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPictureCurrentCount = null;
    target.bannerWatchLivePicture = null;
  }
}
