/*
 * Connects MsgCenterActivity to its layout. The constructor stores the list and no-data views in
 * the activity's fields and sets the back button to call onViewClicked; unbind nulls them and
 * removes that listener.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  private View ivBackMsgCenter;

  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    // A decor view root requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
    this.target = target;

    View view;
    target.rvMsgCenter = Utils.findRequiredViewAsType(source, R.id.rv_msg_center, "field 'rvMsgCenter'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data_msg_center, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_msg_center, "method 'onViewClicked'");
    ivBackMsgCenter = view;
    // Rapid repeated clicks are filtered here before onViewClicked, which has no click guard of
    // its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsgCenterActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsgCenter = null;
    target.tvNoData = null;

    ivBackMsgCenter.setOnClickListener(null);
    ivBackMsgCenter = null;
  }
}
