/*
 * Wires EBookActivity's back button to its onViewClicked through a debouncing listener; unbind
 * removes that listener and both references again.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class EBookActivity_ViewBinding implements Unbinder {
  private EBookActivity target;

  private View ivBackEbookView;

  @UiThread
  public EBookActivity_ViewBinding(EBookActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // as EBookActivity does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EBookActivity_ViewBinding(final EBookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_ebook, "method 'onViewClicked'");
    ivBackEbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EBookActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackEbookView.setOnClickListener(null);
    ivBackEbookView = null;
  }
}
