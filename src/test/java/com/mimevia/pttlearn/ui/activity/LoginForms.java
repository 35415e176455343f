package com.mimevia.pttlearn.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import java.lang.reflect.Field;
import java.time.Duration;

/** Small helpers shared by the login and registration screen tests. */
final class LoginForms {
    private LoginForms() {
    }

    static void tick(Activity activity, int id) {
        ((CheckBox) activity.findViewById(id)).setChecked(true);
    }

    static boolean spFlag(String key, boolean otherwise) {
        return SPUtils.getBoolean(MyApplication.getContext(), key, otherwise);
    }

    /** Lets the clock run on so a countdown ticks (and finishes). */
    static void wait(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Waits until the screen's thread has read the region list from assets/province.json. */
    static void awaitRegions(Activity activity) {
        final Field loaded;
        try {
            loaded = activity.getClass().getDeclaredField("isLoaded");
            loaded.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
        Screens.idleUntil(() -> {
            try {
                return loaded.getBoolean(null);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Opens the region picker with tap on the address view and confirms the first region. */
    static void pickFirstRegion(Activity activity, int addressView) {
        awaitRegions(activity);
        Screens.click(activity, addressView);
        Screens.click(Screens.dialog(), "确定");
    }
}
