/*
 * Builds an AlertDialog around an inflated layout that holds two DatePickers, both set to the same
 * year, month and day. The confirm and cancel buttons both route to this dialog's onClick. When
 * isDayVisible is false, the day column of each picker is hidden, leaving year and month. Confirm
 * passes both pickers and their values to the OnDateSetListener in one call, while cancel only
 * lets AlertDialog close the dialog.
 */
package com.mimevia.pttlearn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.mimevia.pttlearn.R;

/**
 * Picks a date range: a start and an end date picker, both starting at the given date. On confirm
 * both dates are reported together; checking their order is left to the listener.
 */
public class DoubleDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final DatePicker dpStart;
    private final DatePicker dpEnd;
    private final OnDateSetListener callBack;

    public DoubleDatePickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear,
                                  int dayOfMonth, boolean isDayVisible) {
        super(context, theme);
        this.callBack = callBack;
        setTitle("选择日期");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_double_date_picker, null);
        setView(view);
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", this);
        dpStart = view.findViewById(R.id.dp_start_double_date_picker_dialog);
        dpEnd = view.findViewById(R.id.dp_end_double_date_picker_dialog);
        // No change listener is set because values are read only when confirm is pressed;
        // monthOfYear is zero-based, as DatePicker expects.
        dpStart.init(year, monthOfYear, dayOfMonth, null);
        dpEnd.init(year, monthOfYear, dayOfMonth, null);
        if (!isDayVisible) {
            hideDay(dpStart);
            hideDay(dpEnd);
        }
    }

    private static void hideDay(DatePicker datePicker) {
        // Looks up the platform's id for the day spinner; an id of 0 means it was not found, and
        // the picker is then left unchanged.
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        View day = dayId == 0 ? null : datePicker.findViewById(dayId);
        if (day != null) {
            day.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && callBack != null) {
            // Clearing focus makes a picker commit a value still being typed into a spinner before
            // the getters read it.
            dpStart.clearFocus();
            dpEnd.clearFocus();
            callBack.onDateSet(dpStart, dpStart.getYear(), dpStart.getMonth(), dpStart.getDayOfMonth(),
                    dpEnd, dpEnd.getYear(), dpEnd.getMonth(), dpEnd.getDayOfMonth());
        }
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth,
                       DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth);
    }
}
