/*
 * Binds rvRecordInviteNew and routes the back button's click to InviteNewRecordActivity.onClick
 * through a debouncing listener; unbind undoes both.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class InviteNewRecordActivity_ViewBinding implements Unbinder {
  private InviteNewRecordActivity target;

  private View view7f0a02e6;

  public InviteNewRecordActivity_ViewBinding(InviteNewRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteNewRecordActivity_ViewBinding(InviteNewRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rvRecordInviteNew = Utils.findRequiredViewAsType(source, R.id.rv_record_invite_new, "field 'rvRecordInviteNew'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_record_invite_new, "method 'onClick'");
    view7f0a02e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled first while the activity's view field is still cleared
    // through it.
    InviteNewRecordActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecordInviteNew = null;

    view7f0a02e6.setOnClickListener(null);
    view7f0a02e6 = null;
  }
}
