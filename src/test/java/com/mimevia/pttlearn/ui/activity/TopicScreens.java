package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import java.time.Duration;

/** Helpers for the special-subject and topic screen tests. */
public final class TopicScreens {

    private TopicScreens() {
    }

    /** The answer envelope the beans parse, with data as given (JSON). */
    public static String ok(String data) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}";
    }

    public static String fail(int code, String message) {
        return "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":null}";
    }

    /** Taps the shown view of the screen whose text is text. */
    public static void tap(Activity screen, String text) {
        Screens.click(screen.getWindow().getDecorView(), text);
    }

    /** Taps the row at the adapter position, as the user does. */
    public static void tapRow(RecyclerView list, int position) {
        Screens.click(row(list, position));
    }

    public static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // Off screen: scroll it in and let the next frame lay it out.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " shown", holder);
        return holder.itemView;
    }

    /** The screen sent the user to log in again and dropped the stored login. */
    public static void assertSentToLogin(Activity screen) {
        Intent next = Screens.started(screen);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "TOKEN", "x"));
    }

    public static Intent assertStarted(Activity screen, Class<?> target) {
        Intent next = Screens.started(screen);
        assertNotNull("nothing started", next);
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }
}
