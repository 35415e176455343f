/*
 * Looks up the tab layout and pager of MyCollectActivity in a root view, by default the decor
 * view, and sends back-button clicks to onViewClicked. unbind clears both fields and the listener,
 * and throws IllegalStateException if it has already run.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * Kept so unbind can detach the back button's click listener.
   */
  private View view2131362514;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    target.tabMyCollect = Utils.findRequiredViewAsType(source, R.id.tab_my_collect, "field 'tabMyCollect'", TabLayout.class);
    target.vpMyCollect = Utils.findRequiredViewAsType(source, R.id.vp_my_collect, "field 'vpMyCollect'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_my_collect, "method 'onViewClicked'");
    view2131362514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMyCollect = null;
    target.vpMyCollect = null;

    view2131362514.setOnClickListener(null);
    view2131362514 = null;
  }
}
