/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which the Maven registry
 * does not serve: one wheel for each column setType turns on (year, month, day, hour, minute,
 * second), kept inside setRangDate's range, starting at setDate (or now).
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Holds one NumberPicker wheel for each column that type turns on. After each change, it rereads
 * the wheels as offsets from each column's lowest value and clamps every column into the range. A
 * column is bounded by the start or end only while every earlier column equals that bound. A
 * column with no wheel keeps the initial date's value, still clamped. Unlike the library, which
 * draws its own WheelView, this stub uses Android NumberPickers for the wheels.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar start;
    private final Calendar end;
    private final int[] values = new int[6];
    private final int[] lows = new int[6];
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : calendar(2100, 11, 31, 23, 59, 59);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
            }
        };
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
            if (options.type != null && i < options.type.length && options.type[i]) {
                pickers[i] = addWheel();
                pickers[i].setOnValueChangedListener(onChange);
            }
        }
        refresh();
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private void readWheels() {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                values[i] = lows[i] + pickers[i].getValue();
            }
        }
        refresh();
    }

    /** Clamps every column to the range, given the columns before it, and refills the wheels. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int low = i == 0 ? start.get(Calendar.YEAR) : (i == 2 ? 1 : 0);
            int high;
            if (i == 0) {
                high = end.get(Calendar.YEAR);
            } else if (i == 1) {
                high = 11;
            } else if (i == 2) {
                high = calendar(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                high = i == 3 ? 23 : 59;
            }
            if (atStart) {
                low = Math.max(low, start.get(FIELDS[i]));
            }
            if (atEnd) {
                high = Math.min(high, end.get(FIELDS[i]));
            }
            high = Math.max(low, high);
            values[i] = Math.max(low, Math.min(values[i], high));
            atStart = atStart && values[i] == start.get(FIELDS[i]);
            atEnd = atEnd && values[i] == end.get(FIELDS[i]);
            lows[i] = low;
            if (pickers[i] != null) {
                String[] items = new String[high - low + 1];
                for (int k = 0; k < items.length; k++) {
                    items[k] = (low + k + (i == 1 ? 1 : 0)) + LABELS[i];
                }
                setItems(pickers[i], items, values[i] - low);
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        readWheels();
        if (options.timeSelectListener != null) {
            Calendar chosen = calendar(values[0], values[1], values[2], values[3], values[4], values[5]);
            options.timeSelectListener.onTimeSelect(chosen.getTime(), v);
        }
    }
}
