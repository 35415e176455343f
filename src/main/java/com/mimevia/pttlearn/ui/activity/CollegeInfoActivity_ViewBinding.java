/*
 * Binds CollegeInfoActivity's list view by id and routes back-button clicks to onViewClicked
 * through a debouncing listener. It keeps that view so unbind can detach the listener. unbind
 * nulls the fields and throws IllegalStateException if called a second time.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class CollegeInfoActivity_ViewBinding implements Unbinder {
  private CollegeInfoActivity target;

  private View ivBackCollgeInfoView;

  public CollegeInfoActivity_ViewBinding(CollegeInfoActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollegeInfoActivity_ViewBinding(final CollegeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rvAllCollegeInfo = Utils.findRequiredViewAsType(source, R.id.rv_all_college_info, "field 'rvAllCollegeInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_collge_info, "method 'onViewClicked'");
    ivBackCollgeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CollegeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllCollegeInfo = null;

    ivBackCollgeInfoView.setOnClickListener(null);
    ivBackCollgeInfoView = null;
  }
}
