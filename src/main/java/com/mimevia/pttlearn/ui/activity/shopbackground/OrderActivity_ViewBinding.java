/*
 * Wires OrderActivity's tab layout, pager and back-button handler to its layout. The constructor
 * finds each view by id under the root, and the back button's debouncing listener passes the
 * tapped view on to onClick. unbind clears the fields and the listener and throws if called a
 * second time.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.CustomViewPager;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f0a02db;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_order, "method 'onClick'");
    view7f0a02db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded because onClick checks its id before finishing.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrder = null;
    target.vpOrder = null;

    // Clearing the listener releases its reference to the activity along with the stored view.
    view7f0a02db.setOnClickListener(null);
    view7f0a02db = null;
  }
}
