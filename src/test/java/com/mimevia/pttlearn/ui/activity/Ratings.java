package com.mimevia.pttlearn.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mimevia.pttlearn.Screens;

import java.time.Duration;

/** Helpers for the evaluation screen tests: stars given by touch, tags tapped. */
final class Ratings {
    private Ratings() {
    }

    /** Touches the star bar at its n-th star, as a finger does. */
    static void rate(Activity activity, int barId, int stars) {
        View bar = activity.findViewById(barId);
        Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return bar.getWidth() > 0;
        });
        float x = bar.getWidth() / 5f * (stars - 0.5f);
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
    }

    /** Taps the tags at the given positions of a tag flow. */
    static void pickTags(Activity activity, int flowId, int... positions) {
        ViewGroup flow = activity.findViewById(flowId);
        for (int position : positions) {
            Screens.click(flow.getChildAt(position));
        }
    }
}
