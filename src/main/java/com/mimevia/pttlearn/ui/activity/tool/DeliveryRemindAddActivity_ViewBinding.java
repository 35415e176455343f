/*
 * Binds the add-delivery-reminder screen's views to fields of a DeliveryRemindAddActivity, sends
 * taps on seven views to its single onClick method, and undoes both on unbind. The constructor
 * looks up each view by id under a root view and casts the ones the activity keeps as fields. It
 * also remembers every clickable view privately, so unbind can detach its listener. Construction
 * must happen after the activity's layout is set, because a missing id throws; unbind may run only
 * once.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class DeliveryRemindAddActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private DeliveryRemindAddActivity target;

  /**
   * Clickable views are stored here as well as in the activity, because three of them (cancel,
   * delete image, select variety) have no activity field, yet all seven need their listener
   * removed in unbind.
   */
  private View tvParityView;
  private View tvBreedingDateView;
  private View tvSelectImageView;
  private View tvConfirmView;
  private View tvCancelView;
  private View ivDeleteImageView;
  private View rltSelectVarietyView;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole window content.
   */
  public DeliveryRemindAddActivity_ViewBinding(DeliveryRemindAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id looked up below must exist under source with the expected type, otherwise the lookup
   * throws and construction fails.
   */
  public DeliveryRemindAddActivity_ViewBinding(final DeliveryRemindAddActivity target,
      View source) {
    this.target = target;

    target.etSowSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_sow_serial_number, "field 'etSowSerialNumber'", EditText.class);
    target.tvSowVariety = Utils.findRequiredViewAsType(source, R.id.tv_sow_variety, "field 'tvSowVariety'", TextView.class);
    target.etSowColonyHouse = Utils.findRequiredViewAsType(source, R.id.et_sow_colony_house, "field 'etSowColonyHouse'", EditText.class);
    target.etFeeder = Utils.findRequiredViewAsType(source, R.id.et_feeder, "field 'etFeeder'", EditText.class);
    // Reused for each clickable view: found once, cast into the activity's field where one exists,
    // remembered in a private field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_parity, "field 'tvParity' and method 'onClick'");
    target.tvParity = Utils.castView(view, R.id.tv_parity, "field 'tvParity'", TextView.class);
    tvParityView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has
    // handled the previous one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners forward to the same method, which has to tell the views apart by the
        // id of clicked.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_breeding_date, "field 'tvBreedingDate' and method 'onClick'");
    target.tvBreedingDate = Utils.castView(view, R.id.tv_breeding_date, "field 'tvBreedingDate'", TextView.class);
    tvBreedingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivImageAddDeliveryRemind = Utils.findRequiredViewAsType(source, R.id.iv_image_add_delivery_remind, "field 'ivImageAddDeliveryRemind'", ImageView.class);
    target.rltImageAddDeliveryRemind = Utils.findRequiredViewAsType(source, R.id.rlt_image_add_delivery_remind, "field 'rltImageAddDeliveryRemind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_image_add_delivery_remind, "field 'tvSelectImageAddDeliveryRemind' and method 'onClick'");
    target.tvSelectImageAddDeliveryRemind = Utils.castView(view, R.id.tv_select_image_add_delivery_remind, "field 'tvSelectImageAddDeliveryRemind'", TextView.class);
    tvSelectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_add_delivery_remind, "field 'tvConfirmBtn' and method 'onClick'");
    target.tvConfirmBtn = Utils.castView(view, R.id.tv_confirm_add_delivery_remind, "field 'tvConfirmBtn'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only click handling is bound here; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_cancel_add_delivery_remind, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_image_add_delivery_remind, "method 'onClick'");
    ivDeleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_select_variety_delivery_remind, "method 'onClick'");
    rltSelectVarietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryRemindAddActivity target = this.target;
    // A second unbind call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later call hits the check above.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected even if the activity
    // object lives on.
    target.etSowSerialNumber = null;
    target.tvSowVariety = null;
    target.etSowColonyHouse = null;
    target.etFeeder = null;
    target.tvParity = null;
    target.tvBreedingDate = null;
    target.ivImageAddDeliveryRemind = null;
    target.rltImageAddDeliveryRemind = null;
    target.tvSelectImageAddDeliveryRemind = null;
    target.tvConfirmBtn = null;

    // Each listener captures target, so removing it breaks the view-to-activity reference before
    // the stored view is dropped.
    tvParityView.setOnClickListener(null);
    tvParityView = null;
    tvBreedingDateView.setOnClickListener(null);
    tvBreedingDateView = null;
    tvSelectImageView.setOnClickListener(null);
    tvSelectImageView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDeleteImageView.setOnClickListener(null);
    ivDeleteImageView = null;
    rltSelectVarietyView.setOnClickListener(null);
    rltSelectVarietyView = null;
  }
}
