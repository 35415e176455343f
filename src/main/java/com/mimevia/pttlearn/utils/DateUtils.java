package com.mimevia.pttlearn.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Days in the month, month counted from 1, e.g. getMonthDays(2024, 2) = 29.
     */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * True when nowTime lies between startTime and endTime, both ends included.
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        if (nowTime == null || startTime == null || endTime == null) {
            return false;
        }
        return !nowTime.before(startTime) && !nowTime.after(endTime);
    }
}
