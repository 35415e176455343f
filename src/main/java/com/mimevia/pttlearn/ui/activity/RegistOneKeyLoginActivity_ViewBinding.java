/*
 * Connects the activity's bound fields and its onViewClicked method to the views under a given
 * root, and detaches them again in unbind. The one-argument constructor uses the window's decor
 * view as that root. Every lookup is required, so a missing id makes binding fail with the quoted
 * field or method description. The birthday, address and submit views are both assigned to fields
 * and given click listeners, while the back view only gets a listener. Each listener's view is
 * also kept in a field so unbind can clear it.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class RegistOneKeyLoginActivity_ViewBinding implements Unbinder {
  private RegistOneKeyLoginActivity target;

  /**
   * Views that carry a click listener, kept only so unbind can remove each listener.
   */
  private View view2131364153;

  private View view2131364972;

  private View view2131364973;

  private View view2131361987;

  public RegistOneKeyLoginActivity_ViewBinding(RegistOneKeyLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistOneKeyLoginActivity_ViewBinding(final RegistOneKeyLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etNameWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_name_write_farm_msg, "field 'etNameWriteFarmMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_birthday_write_farm_msg, "field 'tvSelectBirthdayWriteFarmMsg' and method 'onViewClicked'");
    target.tvSelectBirthdayWriteFarmMsg = Utils.castView(view, R.id.tv_select_birthday_write_farm_msg, "field 'tvSelectBirthdayWriteFarmMsg'", TextView.class);
    view2131364973 = view;
    // Forwards the click to onViewClicked, which switches on the view id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbLunarCalendarWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.rb_lunar_calendar_write_farm_msg, "field 'rbLunarCalendarWriteFarmMsg'", RadioButton.class);
    target.rbCalebdarYearWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.rb_calebdar_year_write_farm_msg, "field 'rbCalebdarYearWriteFarmMsg'", RadioButton.class);
    target.rgWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.rg_write_farm_msg, "field 'rgWriteFarmMsg'", RadioGroup.class);
    target.etFramNameWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_fram_name_write_farm_msg, "field 'etFramNameWriteFarmMsg'", EditText.class);
    target.etScaleWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_scale_write_farm_msg, "field 'etScaleWriteFarmMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address_write_farm_msg, "field 'tvSelectAddressWriteFarmMsg' and method 'onViewClicked'");
    target.tvSelectAddressWriteFarmMsg = Utils.castView(view, R.id.tv_select_address_write_farm_msg, "field 'tvSelectAddressWriteFarmMsg'", TextView.class);
    view2131364972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddressWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_detail_address_write_farm_msg, "field 'etDetailAddressWriteFarmMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_registe, "field 'btnSubmitRegiste' and method 'onViewClicked'");
    target.btnSubmitRegiste = Utils.castView(view, R.id.btn_submit_registe, "field 'btnSubmitRegiste'", Button.class);
    view2131361987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field on the activity, only this click binding.
    view = Utils.findRequiredView(source, R.id.tv_back_regist, "method 'onViewClicked'");
    view2131364153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first, so a second call throws IllegalStateException. It then clears every bound
   * view field on the activity and removes the four click listeners.
   */
  @Override
  public void unbind() {
    RegistOneKeyLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNameWriteFarmMsg = null;
    target.tvSelectBirthdayWriteFarmMsg = null;
    target.rbLunarCalendarWriteFarmMsg = null;
    target.rbCalebdarYearWriteFarmMsg = null;
    target.rgWriteFarmMsg = null;
    target.etFramNameWriteFarmMsg = null;
    target.etScaleWriteFarmMsg = null;
    target.tvSelectAddressWriteFarmMsg = null;
    target.etDetailAddressWriteFarmMsg = null;
    target.btnSubmitRegiste = null;

    view2131364973.setOnClickListener(null);
    view2131364973 = null;
    view2131364972.setOnClickListener(null);
    view2131364972 = null;
    view2131361987.setOnClickListener(null);
    view2131361987 = null;
    view2131364153.setOnClickListener(null);
    view2131364153 = null;
  }
}
