/*
 * Connects HistorySearchActivity's annotated view fields and click handlers to the inflated
 * layout. The constructor finds each view by id under the given root, stores the search box,
 * result list and no-data text in the activity's fields, and sends taps on the clear and cancel
 * controls to onViewClicked through debouncing listeners. unbind reverses this by clearing the
 * fields and removing the listeners. It may run only once per binding, and a second call throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class HistorySearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HistorySearchActivity target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View deleteHistorySearchView;

  private View cancelHistorySearchView;

  @UiThread
  public HistorySearchActivity_ViewBinding(HistorySearchActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistorySearchActivity_ViewBinding(final HistorySearchActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming this field if the id is missing or the view is not of
    // the expected type.
    target.etHistorySearch = Utils.findRequiredViewAsType(source, R.id.et_history_search, "field 'etHistorySearch'", EditText.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_history_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvNoSearchData = Utils.findRequiredViewAsType(source, R.id.tv_no_history_search_data, "field 'tvNoSearchData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_history_search, "method 'onViewClicked'");
    deleteHistorySearchView = view;
    // Rapid repeat clicks are dropped here before onViewClicked applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_history_search, "method 'onViewClicked'");
    cancelHistorySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistorySearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHistorySearch = null;
    target.rvSearchResult = null;
    target.tvNoSearchData = null;

    // Removing the listener releases the anonymous class that holds the activity.
    deleteHistorySearchView.setOnClickListener(null);
    deleteHistorySearchView = null;
    cancelHistorySearchView.setOnClickListener(null);
    cancelHistorySearchView = null;
  }
}
