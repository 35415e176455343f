/*
 * Lays out a RatingBar at 100×20 px and sends touch events straight to onTouchEvent, recording
 * each value passed to its OnRatingChangeListener. The results fit five stars of 20 px each, with
 * x taken up to the star under the finger: x=70 gives 4, 95 gives 5, 45 gives 3, and 0 still gives
 * 1. A bar built with isIndicator set to true returns false for the touch and reports nothing.
 */
package com.mimevia.pttlearn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RatingBarTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity and an
     * empty reported list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Float> reported = new ArrayList<>();

    private RatingBar laidOut(AttributeSet attrs) {
        RatingBar bar = new RatingBar(activity, attrs);
        // Exact 100×20 measuring and layout fix the bounds that the mapping from x to star depends
        // on.
        bar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 100, 20);
        // Every value the bar reports is appended to reported, in order.
        bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                reported.add(RatingCount);
            }
        });
        return bar;
    }

    /**
     * y stays at 10, inside the 20 px height; the handled flag is returned so the indicator test
     * can check for false, and the event goes back to the pool after use.
     */
    private static boolean touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        boolean handled = view.onTouchEvent(event);
        event.recycle();
        return handled;
    }

    @Test
    public void tappingTheFourthStarReportsFourStars() {
        RatingBar bar = laidOut(null);
        touch(bar, MotionEvent.ACTION_DOWN, 70);
        touch(bar, MotionEvent.ACTION_UP, 70);
        // Down and up at the same x give only one report, so a count equal to the last one is not
        // reported again.
        assertEquals(1, reported.size());
        assertEquals(4f, reported.get(0), 0f);
    }

    @Test
    public void slidingReportsEachNewCountAndTheFirstStarIsTheLeast() {
        RatingBar bar = laidOut(null);
        touch(bar, MotionEvent.ACTION_DOWN, 95);
        touch(bar, MotionEvent.ACTION_MOVE, 45);
        // x=0 maps to the first star, not to zero, so 1 is the lowest rating a touch can give.
        touch(bar, MotionEvent.ACTION_UP, 0);
        assertEquals(3, reported.size());
        assertEquals(5f, reported.get(0), 0f);
        assertEquals(3f, reported.get(1), 0f);
        assertEquals(1f, reported.get(2), 0f);
    }

    @Test
    public void anIndicatorIgnoresTouches() {
        RatingBar bar = laidOut(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.isIndicator, "true").build());
        // setStar gives the indicator a value, and the reported list stays empty afterwards.
        bar.setStar(2.5f);
        assertFalse(touch(bar, MotionEvent.ACTION_DOWN, 70));
        touch(bar, MotionEvent.ACTION_UP, 70);
        assertEquals(0, reported.size());
    }
}
