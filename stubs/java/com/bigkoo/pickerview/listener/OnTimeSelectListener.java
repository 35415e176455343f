/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview), which the Maven
 * registry does not serve: receives the date chosen in a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
