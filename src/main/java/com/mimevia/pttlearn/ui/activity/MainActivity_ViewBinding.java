/*
 * Binds the main screen's pager, bottom radio group and two radio buttons into the activity's
 * fields. Clicks on rb_find go to the activity's no-argument onViewClicked() through a debouncing
 * listener. unbind may run only once; it clears those four fields and removes the listener.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * rb_find has no activity field, so this is the only reference unbind has for detaching its
   * listener.
   */
  private View rbFindView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.cvp_main, "field 'vpMain'", CustomViewPager.class);
    target.rgBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_bottom_menu, "field 'rgBottomMenu'", RadioGroup.class);
    target.rbCourse = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rbCourse'", RadioButton.class);
    target.rbBranchCollege = Utils.findRequiredViewAsType(source, R.id.rb_branch_college, "field 'rbBranchCollege'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rb_find, "method 'onViewClicked'");
    rbFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, so only this single source can be routed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.rgBottomMenu = null;
    target.rbCourse = null;
    target.rbBranchCollege = null;

    rbFindView.setOnClickListener(null);
    rbFindView = null;
  }
}
