/*
 * Connects CollegeIntroduceActivity to its layout: looks up the WebView and the back and share
 * buttons in a root view, routes both buttons' clicks to onViewClicked, and undoes all of it in
 * unbind.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class CollegeIntroduceActivity_ViewBinding implements Unbinder {
  private CollegeIntroduceActivity target;

  private View view2131362457;

  private View view2131362886;

  public CollegeIntroduceActivity_ViewBinding(CollegeIntroduceActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public CollegeIntroduceActivity_ViewBinding(final CollegeIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.webCollegeIntroduce = Utils.findRequiredViewAsType(source, R.id.web_college_introduced, "field 'webCollegeIntroduce'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_college_introduce, "method 'onViewClicked'");
    view2131362457 = view;
    // The debouncing listener filters repeat taps before the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_college_introduce, "method 'onViewClicked'");
    view2131362886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollegeIntroduceActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webCollegeIntroduce = null;

    // Listeners are removed and view references dropped so the buttons no longer hold the
    // activity.
    view2131362457.setOnClickListener(null);
    view2131362457 = null;
    view2131362886.setOnClickListener(null);
    view2131362886 = null;
  }
}
