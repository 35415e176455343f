package com.mimevia.pttlearn.ui.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the farm-tool tests: screens opened here are destroyed by closeAll. */
final class ToolScreens {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private ToolScreens() {
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                intent.setClass(MyApplication.getContext(), screen)).setup();
        OPEN.add(controller);
        Screens.settle();
        return controller.get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** Destroys every screen opened here, so none answers a later test's events. */
    static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPEN.clear();
        Screens.settle();
    }

    /** Sets the shown date picker's wheels to the day and taps "确定". */
    static void pickDate(int year, int month, int day) {
        View dialog = Screens.dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog, wheels);
        assertEquals(3, wheels.size());
        wheels.get(0).setValue(year - 1900);
        wheels.get(1).setValue(month - 1);
        wheels.get(2).setValue(day - 1);
        Screens.click(dialog, "确定");
    }

    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A sow-log page of count rows numbered from first, out of total. */
    static String page(int total, int count, int first) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < count; i++) {
            items.append(i == 0 ? "" : ",").append("{\"id\":").append(first + i)
                    .append(",\"photo\":\"\",\"sowNumber\":\"S").append(first + i)
                    .append("\",\"variety\":\"长白\",\"parity\":\"1\",\"state\":1,\"breedingDay\":\"30\"}");
        }
        return "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":" + total + ",\"items\":[" + items + "]}}";
    }

    /** Scrolls the list to its end and lets a load-more request be answered. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.settle();
    }

    static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " shown", holder);
        return holder.itemView;
    }

    static Intent assertStarted(Activity screen, Class<?> target) {
        Intent next = Screens.started(screen);
        assertNotNull("nothing started", next);
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The screen sent the user to log in again and dropped the stored login. */
    static void assertSentToLogin(Activity screen, String message) {
        assertStarted(screen, LoginActivity.class);
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "TOKEN", "x"));
        assertEquals(message, Screens.lastToast());
    }

    static String fail(int code, String message) {
        return "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":null}";
    }
}
