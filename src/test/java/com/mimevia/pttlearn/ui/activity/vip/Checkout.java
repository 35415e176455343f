package com.mimevia.pttlearn.ui.activity.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.Pages;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Helpers for the purchase screens: launching one so that it can be left and resumed (as when the
 * user comes back from WeChat), and what the WeChat SDK was handed.
 */
public final class Checkout {
    private Checkout() {
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                intent.setClass(MyApplication.getContext(), screen)).setup();
        Screens.settle();
        return controller;
    }

    /** The user leaves for WeChat and comes back: the screen is paused, stopped and resumed. */
    public static void backFromWeChat(ActivityController<?> controller) {
        controller.pause().stop().restart().start().resume();
        Screens.settle();
    }

    /** Brings the row at position into view (a just-shown dialog lays out on the next frame) and taps it. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Pages.tapRow(list, position);
    }

    /**
     * How many requests the app handed the WeChat SDK. Without the WeChat app (as under Robolectric)
     * the SDK refuses each one at its signature check and logs that.
     */
    public static int weChatRequests() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.contains("sendReq failed")) {
                count++;
            }
        }
        return count;
    }
}
