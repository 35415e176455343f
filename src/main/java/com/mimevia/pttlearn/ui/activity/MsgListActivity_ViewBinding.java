/*
 * Looks up the three view fields of MsgListActivity in a root view, by default the window's decor
 * view, and sends back-button clicks to onViewClicked. unbind clears those fields and the
 * listener; a second call throws IllegalStateException because target is already null.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131362513;

  public MsgListActivity_ViewBinding(MsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field or method description when the id is missing or the
    // view has a different type.
    target.tvTitleMsgList = Utils.findRequiredViewAsType(source, R.id.tv_title_msg_list, "field 'tvTitleMsgList'", TextView.class);
    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rvMsgList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data_msg_list, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_msg_list, "method 'onViewClicked'");
    view2131362513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMsgList = null;
    target.rvMsgList = null;
    target.tvNoData = null;

    view2131362513.setOnClickListener(null);
    view2131362513 = null;
  }
}
