/*
 * Builds a CustomViewPager in a 400×400 activity, with an adapter of three blank pages, and drives
 * it with synthetic swipes. A swipe leaves the page unchanged until setSwipeEnabled(true) is
 * called, after which the same swipe moves to the next page. setCurrentItem changes pages from
 * code while swiping is still off, so swiping starts disabled and gates only touch.
 */
package com.mimevia.pttlearn.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewPagerTest {

    private CustomViewPager pager;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pager = new CustomViewPager(activity);
        // Each page is a blank View added to the container, and the view itself is the key that
        // isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager, new ViewGroup.LayoutParams(400, 400));
        // Runs the pending layout and page population on the main looper, so the pager has its
        // pages before any touch arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void swipeLeft() {
        long down = SystemClock.uptimeMillis();
        // Down at x=350, then ten moves of 30 px at 10 ms apart reaching x=50, then up at x=50: a
        // 300 px leftward drag over three quarters of the 400 px width.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 350, 200, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 350 - i * 30, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 50, 200, 0));
        // Idling runs the scroll the release started before the page is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipingDoesNotChangeThePageUntilEnabled() {
        swipeLeft();
        // Swiping is off by default, so the drag is ignored and page 0 stays.
        assertEquals(0, pager.getCurrentItem());

        pager.setSwipeEnabled(true);
        swipeLeft();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void pagesStillChangeFromCode() {
        // Swiping is still off here; passing false jumps straight to page 2 without a smooth
        // scroll.
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
    }
}
