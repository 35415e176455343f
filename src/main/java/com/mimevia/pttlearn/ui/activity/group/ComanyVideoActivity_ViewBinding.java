/*
 * Connects the activity's list and empty-notice fields to their views, and makes the back icon
 * call onViewClicked through a debouncing listener. The one-argument constructor looks the views
 * up under the window's decor view. unbind clears the fields and removes the listener.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

/**
 * Binds the tag sections list and empty text, and routes back to onViewClicked.
 */
public class ComanyVideoActivity_ViewBinding implements Unbinder {
  private ComanyVideoActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f0a0e2f;

  public ComanyVideoActivity_ViewBinding(ComanyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComanyVideoActivity_ViewBinding(final ComanyVideoActivity target, View source) {
    this.target = target;

    View view;
    target.rvCompanyVideo = Utils.findRequiredViewAsType(source, R.id.rv_company_video, "field 'rvCompanyVideo'", RecyclerView.class);
    target.tvNoDataCompanyVideo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_company_video, "field 'tvNoDataCompanyVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_company_video, "method 'onViewClicked'");
    view7f0a0e2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ComanyVideoActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCompanyVideo = null;
    target.tvNoDataCompanyVideo = null;

    view7f0a0e2f.setOnClickListener(null);
    view7f0a0e2f = null;
  }
}
