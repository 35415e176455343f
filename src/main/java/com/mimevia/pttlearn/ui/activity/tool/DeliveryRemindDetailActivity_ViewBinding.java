/*
 * Connects a DeliveryRemindDetailActivity to its layout: the constructor looks up each view field
 * and sets click listeners on four views, and unbind later nulls those fields and removes the
 * listeners. The constructor must come first, and unbind may run only once, since it clears the
 * target it checks.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;

/**
 * Binds the sow record card, the two yearly message lists and their year labels, and routes
 * back, record history, farrowed and end-early to onClick.
 */
public class DeliveryRemindDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null here is how unbind knows the
   * bindings were already cleared.
   */
  private DeliveryRemindDetailActivity target;

  /**
   * The four View fields keep the clickable views, which the activity has no fields for, so unbind
   * can still reach them to remove their listeners.
   */
  private View view7f0a0e7f;

  private View view7f0a0e87;

  private View view7f0a0e8c;

  private View view7f0a0e88;

  /**
   * Looks views up from the window's decor view, so setContentView must already have run or the
   * first required lookup throws.
   */
  public DeliveryRemindDetailActivity_ViewBinding(DeliveryRemindDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type throws with the quoted field
   * or method name, so the layout and the activity's fields have to change together.
   */
  public DeliveryRemindDetailActivity_ViewBinding(final DeliveryRemindDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogoRemindDetail = Utils.findRequiredViewAsType(source, R.id.iv_logo_delivery_remind_detail, "field 'ivLogoRemindDetail'", ImageView.class);
    target.tvSowNumberRemindDetail = Utils.findRequiredViewAsType(source, R.id.tv_sow_number_delivery_remind_detail, "field 'tvSowNumberRemindDetail'", TextView.class);
    target.tvVarietyRemindDetail = Utils.findRequiredViewAsType(source, R.id.tv_variety_delivery_remind_detail, "field 'tvVarietyRemindDetail'", TextView.class);
    target.tvColonyHouseRemindDetail = Utils.findRequiredViewAsType(source, R.id.tv_colony_house_delivery_remind_detail, "field 'tvColonyHouseRemindDetail'", TextView.class);
    target.tvBreedingDateRemindDetail = Utils.findRequiredViewAsType(source, R.id.tv_breeding_date_delivery_remind_detail, "field 'tvBreedingDateRemindDetail'", TextView.class);
    target.tvBreederRemindDetail = Utils.findRequiredViewAsType(source, R.id.tv_breeder_delivery_remind_detail, "field 'tvBreederRemindDetail'", TextView.class);
    target.tvParityRemindDetail = Utils.findRequiredViewAsType(source, R.id.tv_parity_delivery_remind_detail, "field 'tvParityRemindDetail'", TextView.class);
    target.tvDeliveryDateRemindDetail = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date_delivery_remind_detail, "field 'tvDeliveryDateRemindDetail'", TextView.class);
    target.tvHasBeenBreedingTimeRemindDetail = Utils.findRequiredViewAsType(source, R.id.tv_has_been_breeding_time_delivery_remind_detail, "field 'tvHasBeenBreedingTimeRemindDetail'", TextView.class);
    target.rvDeliveryRemindDetailOne = Utils.findRequiredViewAsType(source, R.id.rv_delivery_remind_detail_one, "field 'rvDeliveryRemindDetailOne'", MyRecyclerView.class);
    target.tvYearOne = Utils.findRequiredViewAsType(source, R.id.tv_year_remind_detail_one, "field 'tvYearOne'", TextView.class);
    target.tvYearTwo = Utils.findRequiredViewAsType(source, R.id.tv_year_remind_detail_two, "field 'tvYearTwo'", TextView.class);
    target.rvDeliveryRemindDetailTwo = Utils.findRequiredViewAsType(source, R.id.rv_delivery_remind_detail_two, "field 'rvDeliveryRemindDetailTwo'", MyRecyclerView.class);
    // Bound only for its click; the description names just the method because no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.iv_back_delivery_remind_detail, "method 'onClick'");
    view7f0a0e7f = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances, so right after a
    // tap, taps on any of these four views are dropped until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the tapped view, so onClick has to tell
        // the views apart from that argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery_record, "method 'onClick'");
    view7f0a0e87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_already_delivery, "method 'onClick'");
    view7f0a0e8c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_early_termination_delivery, "method 'onClick'");
    view7f0a0e88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing below after this.target
    // is reset.
    DeliveryRemindDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogoRemindDetail = null;
    target.tvSowNumberRemindDetail = null;
    target.tvVarietyRemindDetail = null;
    target.tvColonyHouseRemindDetail = null;
    target.tvBreedingDateRemindDetail = null;
    target.tvBreederRemindDetail = null;
    target.tvParityRemindDetail = null;
    target.tvDeliveryDateRemindDetail = null;
    target.tvHasBeenBreedingTimeRemindDetail = null;
    target.rvDeliveryRemindDetailOne = null;
    target.tvYearOne = null;
    target.tvYearTwo = null;
    target.rvDeliveryRemindDetailTwo = null;

    // Removing the listeners drops their reference to the activity through target, so a view that
    // outlives the activity does not keep it from being collected.
    view7f0a0e7f.setOnClickListener(null);
    view7f0a0e7f = null;
    view7f0a0e87.setOnClickListener(null);
    view7f0a0e87 = null;
    view7f0a0e8c.setOnClickListener(null);
    view7f0a0e8c = null;
    view7f0a0e88.setOnClickListener(null);
    view7f0a0e88 = null;
  }
}
