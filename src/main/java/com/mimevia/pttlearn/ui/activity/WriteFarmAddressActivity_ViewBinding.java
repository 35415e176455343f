/*
 * Binds WriteFarmAddressActivity's views for ButterKnife. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it straight to the activity's fields. It
 * also gives the address, birthday, submit and back views debouncing click listeners that all
 * forward to onViewClicked. unbind reverses this once, nulling the fields and detaching the
 * listeners.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WriteFarmAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as spent.
   */
  private WriteFarmAddressActivity target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners.
   */
  private View viewSelectAddress;

  private View viewSelectBirthday;

  private View viewSubmit;

  private View viewBack;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public WriteFarmAddressActivity_ViewBinding(WriteFarmAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteFarmAddressActivity_ViewBinding(final WriteFarmAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etNameWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_name_write_farm_msg, "field 'etNameWriteFarmMsg'", EditText.class);
    target.etFramNameWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_fram_name_write_farm_msg, "field 'etFramNameWriteFarmMsg'", EditText.class);
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // layout change that drops a view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_select_address_write_farm_msg, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address_write_farm_msg, "field 'tvSelectAddress'", TextView.class);
    viewSelectAddress = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after another, adding to the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_birthday_write_farm_msg, "field 'tvSelectBirthday' and method 'onViewClicked'");
    target.tvSelectBirthday = Utils.castView(view, R.id.tv_select_birthday_write_farm_msg, "field 'tvSelectBirthday'", TextView.class);
    viewSelectBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rbLunarCalendar = Utils.findRequiredViewAsType(source, R.id.rb_lunar_calendar_write_farm_msg, "field 'rbLunarCalendar'", RadioButton.class);
    target.rbCalebdarYear = Utils.findRequiredViewAsType(source, R.id.rb_calebdar_year_write_farm_msg, "field 'rbCalebdarYear'", RadioButton.class);
    target.etScale = Utils.findRequiredViewAsType(source, R.id.et_scale_write_farm_msg, "field 'etScale'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address_write_farm_msg, "field 'etDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_fram_msg, "field 'btnSubmitFramMsg' and method 'onViewClicked'");
    target.btnSubmitFramMsg = Utils.castView(view, R.id.btn_submit_fram_msg, "field 'btnSubmitFramMsg'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back view has a listener but no field, so only the listener is cleared on unbind.
    view = Utils.findRequiredView(source, R.id.iv_back_write_farm_address, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WriteFarmAddressActivity target = this.target;
    // A second unbind call throws this exception instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNameWriteFarmMsg = null;
    target.etFramNameWriteFarmMsg = null;
    target.tvSelectAddress = null;
    target.tvSelectBirthday = null;
    target.rbLunarCalendar = null;
    target.rbCalebdarYear = null;
    target.etScale = null;
    target.etDetailAddress = null;
    target.btnSubmitFramMsg = null;

    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;
    viewSelectBirthday.setOnClickListener(null);
    viewSelectBirthday = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
