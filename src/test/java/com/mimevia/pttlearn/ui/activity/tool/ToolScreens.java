package com.mimevia.pttlearn.ui.activity.tool;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.NumberPicker;

import com.mimevia.pttlearn.Screens;

import java.util.List;

/** Helpers of the farm-tool tests: the date picker and the sow-log pages. */
final class ToolScreens {
    private ToolScreens() {
    }

    /** Sets the shown date picker's wheels to the day and taps "确定". */
    static void pickDate(int year, int month, int day) {
        View dialog = Screens.dialog();
        List<NumberPicker> wheels = Screens.all(dialog, NumberPicker.class);
        assertEquals(3, wheels.size());
        wheels.get(0).setValue(year - 1900);
        wheels.get(1).setValue(month - 1);
        wheels.get(2).setValue(day - 1);
        Screens.click(dialog, "确定");
    }

    /** A sow-log page of count rows numbered from first, out of total. */
    static String page(int total, int count, int first) {
        return Screens.page(total, first, count, i -> "{\"id\":" + i + ",\"photo\":\"\",\"sowNumber\":\"S" + i
                + "\",\"variety\":\"长白\",\"parity\":\"1\",\"state\":1,\"breedingDay\":\"30\"}");
    }
}
