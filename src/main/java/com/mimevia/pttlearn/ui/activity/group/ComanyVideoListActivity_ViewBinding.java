/*
 * Connects ComanyVideoListActivity to its layout. The constructor looks up the title text view and
 * the recycler view and assigns them to the activity's fields, and it wires the back button to
 * onViewClicked through a debouncing listener. unbind reverses this by nulling those fields and
 * removing the click listener, and it may run only once.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class ComanyVideoListActivity_ViewBinding implements Unbinder {
  private ComanyVideoListActivity target;

  private View view7f0a029c;

  public ComanyVideoListActivity_ViewBinding(ComanyVideoListActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ComanyVideoListActivity_ViewBinding(final ComanyVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleCompanyVideoList = Utils.findRequiredViewAsType(source, R.id.tv_title_company_video_list, "field 'tvTitleCompanyVideoList'", TextView.class);
    target.rvCompanyVideo = Utils.findRequiredViewAsType(source, R.id.rv_company_video_list, "field 'rvCompanyVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_company_video_list, "method 'onViewClicked'");
    // Held so unbind can detach the listener later.
    view7f0a029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ComanyVideoListActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCompanyVideoList = null;
    target.rvCompanyVideo = null;

    view7f0a029c.setOnClickListener(null);
    view7f0a029c = null;
  }
}
