package com.mimevia.pttlearn.ui.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AppUtils.exitApp as this host can have it: the screens are closed as on a device, but the process
 * (here the test's JVM) is not ended; the exit is recorded instead.
 */
@Implements(AppUtils.class)
public class ShadowAppUtils {
    static boolean exited;

    @Implementation
    protected static void exitApp() {
        ActivityUtils.finishAllActivities();
        exited = true;
    }

    /** The tests call it in their setUp. */
    static void reset() {
        exited = false;
    }
}
