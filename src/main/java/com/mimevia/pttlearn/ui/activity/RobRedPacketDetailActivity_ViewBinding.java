/*
 * Binds RobRedPacketDetailActivity's annotated fields to views from its layout and wires the back
 * icon's click to onViewClicked. The constructor looks up each required view in the given root and
 * casts it to its field type. It keeps the clicked view so that unbind can detach its listener.
 * unbind nulls the target's view fields and the listener, and it may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class RobRedPacketDetailActivity_ViewBinding implements Unbinder {
  private RobRedPacketDetailActivity target;

  /**
   * Held only so that unbind can remove the click listener it attaches.
   */
  private View view7f0a02eb;

  public RobRedPacketDetailActivity_ViewBinding(RobRedPacketDetailActivity target) {
    // With no explicit root, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RobRedPacketDetailActivity_ViewBinding(final RobRedPacketDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception ButterKnife throws when the id is missing
    // from the layout or has another type.
    target.tvWhosRobRedPacketDetail = Utils.findRequiredViewAsType(source, R.id.tv_whos_rob_red_packet_detail, "field 'tvWhosRobRedPacketDetail'", TextView.class);
    target.tvTypeRobRedPacketDetail = Utils.findRequiredViewAsType(source, R.id.tv_type_rob_red_packet_detail, "field 'tvTypeRobRedPacketDetail'", TextView.class);
    target.tvDesRobRedPacketDetail = Utils.findRequiredViewAsType(source, R.id.tv_des_rob_red_packet_detail, "field 'tvDesRobRedPacketDetail'", TextView.class);
    target.tvRobAmountRedPacketDetail = Utils.findRequiredViewAsType(source, R.id.tv_rob_amount_red_packet_detail, "field 'tvRobAmountRedPacketDetail'", TextView.class);
    target.tvTotalRedPacketCountUseTime = Utils.findRequiredViewAsType(source, R.id.tv_total_red_packet_count_use_time, "field 'tvTotalRedPacketCountUseTime'", TextView.class);
    target.rvDetailRobMsg = Utils.findRequiredViewAsType(source, R.id.rv_detail_rob_msg, "field 'rvDetailRobMsg'", RecyclerView.class);
    target.rltRobAmountRedPacketDetail = Utils.findRequiredViewAsType(source, R.id.rlt_rob_amount_red_packet_detail, "field 'rltRobAmountRedPacketDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_rob_red_packet_detail, "method 'onViewClicked'");
    view7f0a02eb = view;
    // ButterKnife's debouncing listener filters repeated clicks. The activity's own fast-click
    // check adds a second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RobRedPacketDetailActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWhosRobRedPacketDetail = null;
    target.tvTypeRobRedPacketDetail = null;
    target.tvDesRobRedPacketDetail = null;
    target.tvRobAmountRedPacketDetail = null;
    target.tvTotalRedPacketCountUseTime = null;
    target.rvDetailRobMsg = null;
    target.rltRobAmountRedPacketDetail = null;

    // Detaching the listener stops the back icon from holding a reference to the activity after
    // unbinding.
    view7f0a02eb.setOnClickListener(null);
    view7f0a02eb = null;
  }
}
