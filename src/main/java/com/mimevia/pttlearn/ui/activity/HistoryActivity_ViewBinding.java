/*
 * Connects HistoryActivity's annotated view fields and click handlers to the inflated layout. The
 * constructor looks up each view by id in the given root, stores it in the activity's fields, and
 * routes taps on the back and search icons to onViewClicked through debouncing listeners. unbind
 * undoes all of this: it clears the fields and removes the listeners. It may run only once per
 * binding, and a second call throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.CustomViewPager;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HistoryActivity target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View backHistoryView;

  private View searchHistoryView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming this field if the id is missing or the view has
    // another type.
    target.rbVideoHistory = Utils.findRequiredViewAsType(source, R.id.rb_video_history, "field 'rbVideoHistory'", RadioButton.class);
    target.rbLiveHistory = Utils.findRequiredViewAsType(source, R.id.rb_live_history, "field 'rbLiveHistory'", RadioButton.class);
    target.rgHistory = Utils.findRequiredViewAsType(source, R.id.rg_history, "field 'rgHistory'", RadioGroup.class);
    target.vpHistory = Utils.findRequiredViewAsType(source, R.id.vp_history, "field 'vpHistory'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_history, "method 'onViewClicked'");
    backHistoryView = view;
    // The debouncing listener drops rapid repeat clicks before passing one to doClick, on top of
    // the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_history, "method 'onViewClicked'");
    searchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbVideoHistory = null;
    target.rbLiveHistory = null;
    target.rgHistory = null;
    target.vpHistory = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    backHistoryView.setOnClickListener(null);
    backHistoryView = null;
    searchHistoryView.setOnClickListener(null);
    searchHistoryView = null;
  }
}
