/*
 * Connects EditPersonalMsgActivity's thirteen annotated fields to views by id and gives the back,
 * save and birthday views a debouncing click listener that calls onViewClicked. unbind reverses
 * both steps by nulling the activity's fields and removing the listeners, and it may be called
 * only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

/**
 * Binds the profile form fields and routes back, save and the birthday picker to onViewClicked.
 */
public class EditPersonalMsgActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private EditPersonalMsgActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0a0eca;

  private View view7f0a0ecb;

  private View view7f0a0ed2;

  public EditPersonalMsgActivity_ViewBinding(EditPersonalMsgActivity target) {
    // Searches from the window's decor view, which requires setContentView to have run, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonalMsgActivity_ViewBinding(final EditPersonalMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, so a layout change that drops a field fails at bind time.
    target.ivHeadEditPersonalMsg = Utils.findRequiredViewAsType(source, R.id.iv_head_edit_personal_msg, "field 'ivHeadEditPersonalMsg'", ImageView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name_edit_personal_msg, "field 'etNickName'", EditText.class);
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name_edit_personal_msg, "field 'etTrueName'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male_edit_personal_msg, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female_edit_personal_msg, "field 'rbFemale'", RadioButton.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday_edit_personal_msg, "field 'tvBirthday'", TextView.class);
    target.rbCalendarYear = Utils.findRequiredViewAsType(source, R.id.rb_calendar_year_edit_personal_msg, "field 'rbCalendarYear'", RadioButton.class);
    target.rbLunarCalendar = Utils.findRequiredViewAsType(source, R.id.rb_lunar_calendar_edit_personal_msg, "field 'rbLunarCalendar'", RadioButton.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position_edit_personal_msg, "field 'etPosition'", EditText.class);
    target.etFarmName = Utils.findRequiredViewAsType(source, R.id.et_farm_name_edit_personal_msg, "field 'etFarmName'", EditText.class);
    target.etFarmAddress = Utils.findRequiredViewAsType(source, R.id.et_farm_address_edit_personal_msg, "field 'etFarmAddress'", EditText.class);
    target.etSowCount = Utils.findRequiredViewAsType(source, R.id.et_sow_count_edit_personal_msg, "field 'etSowCount'", EditText.class);
    // tvSave is both a field and a click target below, so submit disables the same view the user
    // tapped.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save_edit_personal_msg, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_edit_personal_msg, "method 'onViewClicked'");
    view7f0a0eca = view;
    // A click is ignored if another debounced click was handled just before it; this comes on top
    // of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_edit_personal_msg, "method 'onViewClicked'");
    view7f0a0ecb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday_edit_personal_msg, "method 'onViewClicked'");
    view7f0a0ed2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPersonalMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // window.
    target.ivHeadEditPersonalMsg = null;
    target.etNickName = null;
    target.etTrueName = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.tvBirthday = null;
    target.rbCalendarYear = null;
    target.rbLunarCalendar = null;
    target.etPosition = null;
    target.etFarmName = null;
    target.etFarmAddress = null;
    target.etSowCount = null;
    target.tvSave = null;

    // Removing the listeners drops the views' references to these anonymous classes, which hold
    // the activity.
    view7f0a0eca.setOnClickListener(null);
    view7f0a0eca = null;
    view7f0a0ecb.setOnClickListener(null);
    view7f0a0ecb = null;
    view7f0a0ed2.setOnClickListener(null);
    view7f0a0ed2 = null;
  }
}
