/*
 * Connects PictureLiveNewFragment to its layout. The constructor fills rvPictureLive and routes
 * taps on the share and go-to-gallery buttons to onViewClicked through DebouncingOnClickListener,
 * and unbind clears the field and both listeners.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class PictureLiveNewFragment_ViewBinding implements Unbinder {
  private PictureLiveNewFragment target;

  private View tvShareGalleryView;

  private View tvGoToGalleryView;

  public PictureLiveNewFragment_ViewBinding(final PictureLiveNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the layout lacks the id, naming the
    // field or method in the message.
    target.rvPictureLive = Utils.findRequiredViewAsType(source, R.id.rv_picture_live, "field 'rvPictureLive'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_gallery, "method 'onViewClicked'");
    tvShareGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, since onViewClicked switches on its id to tell the two
        // buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_gallery, "method 'onViewClicked'");
    tvGoToGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureLiveNewFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPictureLive = null;

    tvShareGalleryView.setOnClickListener(null);
    tvShareGalleryView = null;
    tvGoToGalleryView.setOnClickListener(null);
    tvGoToGalleryView = null;
  }
}
