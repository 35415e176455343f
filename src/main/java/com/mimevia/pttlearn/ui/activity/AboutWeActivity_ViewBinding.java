/*
 * Connects AboutWeActivity's views to its layout. The constructor finds the version TextView and
 * stores it in the activity's field, then finds the back icon and wires it to onViewClicked
 * through a debouncing listener. unbind undoes both steps and may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  private View ivBackAboutUsView;

  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersionAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_version_about_us, "field 'tvVersionAboutUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_about_us, "method 'onViewClicked'");
    ivBackAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutWeActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionAboutUs = null;

    ivBackAboutUsView.setOnClickListener(null);
    ivBackAboutUsView = null;
  }
}
