/*
 * Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview), which the Maven registry
 * does not serve: what the builders collect for the picker views.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /** Columns shown: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;
    public String textContentTitle;
    /** 0 leaves the default. */
    public int textColorCancel;
    public int textColorConfirm;
    public int textColorCenter;
    public int textSizeContent;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
