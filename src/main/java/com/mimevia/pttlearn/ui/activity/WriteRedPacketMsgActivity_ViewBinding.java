/*
 * Wires WriteRedPacketMsgActivity to its layout. Each bound field is found by ID in the source
 * view and cast, and a missing view or wrong type fails at once. The type-switch, back and pay
 * views get debouncing click listeners that all call onViewClicked. unbind undoes this once by
 * nulling the fields and listeners, and a second call throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WriteRedPacketMsgActivity_ViewBinding implements Unbinder {
  private WriteRedPacketMsgActivity target;

  private View tvChangeRedPacketTypeView;

  private View ivBackSendRedPacketView;

  private View btnMoneyInRedPacketView;

  /**
   * Searches the window's decor view as the root.
   */
  public WriteRedPacketMsgActivity_ViewBinding(WriteRedPacketMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteRedPacketMsgActivity_ViewBinding(final WriteRedPacketMsgActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivRedPacketDengOrPin = Utils.findRequiredViewAsType(source, R.id.iv_red_packet_deng_or_pin, "field 'ivRedPacketDengOrPin'", ImageView.class);
    target.tvRedPacketTypeWriteMsg = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_type_write_msg, "field 'tvRedPacketTypeWriteMsg'", TextView.class);
    // This view is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_change_red_packet_type, "field 'tvChangeRedPacketType' and method 'onViewClicked'");
    target.tvChangeRedPacketType = Utils.castView(view, R.id.tv_change_red_packet_type, "field 'tvChangeRedPacketType'", TextView.class);
    tvChangeRedPacketTypeView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one is re-enabled,
    // on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.et_red_packet_amount, "field 'etRedPacketAmount'", EditText.class);
    target.etRedPacketCount = Utils.findRequiredViewAsType(source, R.id.et_red_packet_count, "field 'etRedPacketCount'", EditText.class);
    target.etWish = Utils.findRequiredViewAsType(source, R.id.et_wish, "field 'etWish'", EditText.class);
    target.tvTotalOrAverageAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_or_average_amount, "field 'tvTotalOrAverageAmount'", TextView.class);
    // The back and pay views are only click targets; they are held so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back_send_red_packet, "method 'onViewClicked'");
    ivBackSendRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_money_in_red_packet, "method 'onViewClicked'");
    btnMoneyInRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WriteRedPacketMsgActivity target = this.target;
    // Guards against a second unbind; target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRedPacketDengOrPin = null;
    target.tvRedPacketTypeWriteMsg = null;
    target.tvChangeRedPacketType = null;
    target.etRedPacketAmount = null;
    target.etRedPacketCount = null;
    target.etWish = null;
    target.tvTotalOrAverageAmount = null;

    // Listeners are cleared so these views no longer refer back to the activity.
    tvChangeRedPacketTypeView.setOnClickListener(null);
    tvChangeRedPacketTypeView = null;
    ivBackSendRedPacketView.setOnClickListener(null);
    ivBackSendRedPacketView = null;
    btnMoneyInRedPacketView.setOnClickListener(null);
    btnMoneyInRedPacketView = null;
  }
}
