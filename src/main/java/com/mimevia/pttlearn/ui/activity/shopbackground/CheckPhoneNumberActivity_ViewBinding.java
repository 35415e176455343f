/*
 * Links the phone-number TextView to its layout ID, and sends clicks on the back and next views to
 * CheckPhoneNumberActivity.onClick through DebouncingOnClickListener. unbind clears these links.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class CheckPhoneNumberActivity_ViewBinding implements Unbinder {
  private CheckPhoneNumberActivity target;

  private View view2131362456;

  private View view2131364535;

  public CheckPhoneNumberActivity_ViewBinding(CheckPhoneNumberActivity target) {
    // Searches for the views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPhoneNumberActivity_ViewBinding(final CheckPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no TextView with this ID.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_check_phone_number, "method 'onClick'");
    view2131362456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_next, "method 'onClick'");
    view2131364535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPhoneNumberActivity target = this.target;
    // Calling unbind twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;

    // Clearing both listeners and fields releases the activity reference that the click handlers
    // hold.
    view2131362456.setOnClickListener(null);
    view2131362456 = null;
    view2131364535.setOnClickListener(null);
    view2131364535 = null;
  }
}
