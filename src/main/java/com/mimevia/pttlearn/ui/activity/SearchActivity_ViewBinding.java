/*
 * Connects a SearchActivity to its views found under a root view. It assigns the search field, the
 * result list and the no-data text, and sends clicks on the delete and cancel views to the
 * activity's onViewClicked through debouncing listeners. The fields are usable from construction
 * until unbind, and unbind may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f0a036e;

  private View view7f0a0982;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source or the view has another
    // class, and names the field in the message, so a layout mismatch fails at bind time.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvNoSearchData = Utils.findRequiredViewAsType(source, R.id.tv_no_search_data, "field 'tvNoSearchData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_search, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener later.
    view7f0a036e = view;
    // Both click targets call the same onViewClicked, so the activity has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClicked'");
    view7f0a0982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here instead of dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvSearchResult = null;
    target.tvNoSearchData = null;

    // Removing the listeners drops the last references from these views back to the activity.
    view7f0a036e.setOnClickListener(null);
    view7f0a036e = null;
    view7f0a0982.setOnClickListener(null);
    view7f0a0982 = null;
  }
}
