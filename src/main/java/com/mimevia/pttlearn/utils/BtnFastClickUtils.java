package com.mimevia.pttlearn.utils;

import android.os.SystemClock;

import com.mimevia.pttlearn.MyApplication;

/**
 * Drops repeated taps: every call starts a new window, so a burst of quick taps counts once.
 * Time comes from SystemClock.elapsedRealtime.
 */
public class BtnFastClickUtils {
    private static final long FAST_CLICK_WINDOW = 500;
    private static final long ONE_SECOND_WINDOW = 1000;

    private static long lastClickTime = -1;
    private static long last1SClickTime = -1;
    // A new Application (a new process; Robolectric makes one per test) has had no taps yet.
    private static Object lastApp;

    /**
     * True when the previous call came less than 500 ms ago.
     */
    public static synchronized boolean isFastClick() {
        checkApp();
        long now = SystemClock.elapsedRealtime();
        boolean fast = isWithin(lastClickTime, now, FAST_CLICK_WINDOW);
        lastClickTime = now;
        return fast;
    }

    /**
     * Like isFastClick with a one-second window and a clock of its own.
     */
    public static synchronized boolean is1SClick() {
        checkApp();
        long now = SystemClock.elapsedRealtime();
        boolean fast = isWithin(last1SClickTime, now, ONE_SECOND_WINDOW);
        last1SClickTime = now;
        return fast;
    }

    private static void checkApp() {
        Object app = MyApplication.getContext();
        if (app != lastApp) {
            lastApp = app;
            lastClickTime = -1;
            last1SClickTime = -1;
        }
    }

    private static boolean isWithin(long last, long now, long window) {
        if (last < 0) {
            return false;
        }
        long diff = now - last;
        return diff >= 0 && diff < window;
    }
}
