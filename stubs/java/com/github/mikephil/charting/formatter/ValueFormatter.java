/*
 * Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting), which the Maven
 * registry does not serve: turns a value into the text a chart draws for it.
 */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
