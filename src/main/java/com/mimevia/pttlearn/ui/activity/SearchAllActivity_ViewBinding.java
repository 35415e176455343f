/*
 * Connects a SearchAllActivity to its views found under a root view. It assigns the search field,
 * the tab layout and the pager, and sends clicks on the delete, search and back views to the
 * activity's single onViewClicked through debouncing listeners. The activity's initData uses these
 * fields, so this must run first. unbind clears the fields and listeners and may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;

public class SearchAllActivity_ViewBinding implements Unbinder {
  private SearchAllActivity target;

  private View view7f0a036e;

  private View view7f0a0c5e;

  private View view7f0a02ed;

  /**
   * Uses the window's decor view as the root, which needs setContentView to have run already.
   */
  public SearchAllActivity_ViewBinding(SearchAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another class, and names
    // the field, so a layout mismatch shows at bind time rather than as a later null.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabLayoutSearch = Utils.findRequiredViewAsType(source, R.id.tab_search_all, "field 'tabLayoutSearch'", TabLayout.class);
    target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search_all, "field 'vpSearch'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_search, "method 'onViewClicked'");
    // Each clickable view is kept in its own field so that unbind can detach its listener.
    view7f0a036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button shares the handler with the other two views; the activity branches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "method 'onViewClicked'");
    view7f0a0c5e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_search, "method 'onViewClicked'");
    view7f0a02ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAllActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tabLayoutSearch = null;
    target.vpSearch = null;

    // Clearing the listeners frees the anonymous classes that hold the target.
    view7f0a036e.setOnClickListener(null);
    view7f0a036e = null;
    view7f0a0c5e.setOnClickListener(null);
    view7f0a0c5e = null;
    view7f0a02ed.setOnClickListener(null);
    view7f0a02ed = null;
  }
}
