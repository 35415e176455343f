/*
 * Binds the placeholder screen's title text to tvDevelopTitle and routes clicks on the back image
 * to onViewClicked. The required-view lookups throw if the layout lacks either id. The back view
 * is stored so unbind can detach its listener. unbind nulls the target first, so it throws on a
 * second call.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class BeingDevelopedActivity_ViewBinding implements Unbinder {
  private BeingDevelopedActivity target;

  private View view2131362470;

  public BeingDevelopedActivity_ViewBinding(BeingDevelopedActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BeingDevelopedActivity_ViewBinding(final BeingDevelopedActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the exception thrown when the id is missing or the view is not
    // a TextView.
    target.tvDevelopTitle = Utils.findRequiredViewAsType(source, R.id.tv_develop_title, "field 'tvDevelopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_develop, "method 'onViewClicked'");
    view2131362470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BeingDevelopedActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevelopTitle = null;

    // Detaching the listener lets go of the anonymous listener, which holds the activity.
    view2131362470.setOnClickListener(null);
    view2131362470 = null;
  }
}
