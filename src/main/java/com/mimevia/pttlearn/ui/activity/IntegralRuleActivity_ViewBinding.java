/*
 * Connects IntegralRuleActivity's back button to onViewClicked(), which takes no arguments. It
 * binds no view fields. unbind removes the listener and drops the stored view, and a second call
 * throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class IntegralRuleActivity_ViewBinding implements Unbinder {
  private IntegralRuleActivity target;

  private View view7f0a02c1;

  public IntegralRuleActivity_ViewBinding(IntegralRuleActivity target) {
    // Searches the activity's whole decor view for the button.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralRuleActivity_ViewBinding(final IntegralRuleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_integral_rule, "method 'onViewClicked'");
    view7f0a02c1 = view;
    // The debouncing wrapper filters rapid repeat taps, and the activity's fast-click check then
    // applies as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralRuleActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f0a02c1.setOnClickListener(null);
    view7f0a02c1 = null;
  }
}
