/*
 * Connects PictureLiveFragment to its layout. The constructor fills rvPictureLive and routes taps
 * on the share button to onViewClicked through a DebouncingOnClickListener, and unbind undoes
 * both.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class PictureLiveFragment_ViewBinding implements Unbinder {
  private PictureLiveFragment target;

  private View tvShareGalleryView;

  public PictureLiveFragment_ViewBinding(final PictureLiveFragment target, View source) {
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
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PictureLiveFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPictureLive = null;

    tvShareGalleryView.setOnClickListener(null);
    tvShareGalleryView = null;
  }
}
