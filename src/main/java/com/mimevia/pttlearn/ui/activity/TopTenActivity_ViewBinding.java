/*
 * Binds TopTenActivity to its layout. The list field is looked up by id and assigned. Both the
 * back icon and the share icon get a click listener that forwards to onViewClicked. The two icon
 * views are kept in fields so that unbind can remove their listeners and release everything again.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class TopTenActivity_ViewBinding implements Unbinder {
  private TopTenActivity target;

  private View view7f0a0309;

  private View view7f0a0456;

  /**
   * This form binds against the activity window's decor view.
   */
  public TopTenActivity_ViewBinding(TopTenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopTenActivity_ViewBinding(final TopTenActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the given description if an id is missing from the source
    // view.
    target.rvTopTenCourse = Utils.findRequiredViewAsType(source, R.id.rv_top_ten_course, "field 'rvTopTenCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_test_result, "method 'onViewClicked'");
    view7f0a0309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_top_ten, "method 'onViewClicked'");
    view7f0a0456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TopTenActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopTenCourse = null;

    // Clearing the listeners and references stops the views from calling back into the activity
    // after unbinding.
    view7f0a0309.setOnClickListener(null);
    view7f0a0309 = null;
    view7f0a0456.setOnClickListener(null);
    view7f0a0456 = null;
  }
}
