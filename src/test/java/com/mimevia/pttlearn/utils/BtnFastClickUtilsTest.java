/*
 * Checks BtnFastClickUtils' click-rate guards while Robolectric's ShadowSystemClock moves time
 * forward. isFastClick is true when less than 500 ms have passed since its last call, and every
 * call, fast or not, restarts that window. is1SClick works the same way with 1000 ms.
 */
package com.mimevia.pttlearn.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class BtnFastClickUtilsTest {

    @Test
    public void secondTapWithin500MsIsFast() {
        assertFalse(BtnFastClickUtils.isFastClick());
        assertTrue(BtnFastClickUtils.isFastClick());
        // After 499 ms the click is still fast. The further 500 ms is counted from that call, not
        // from the first, and 500 is not under 500, so the next one is not fast.
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        assertTrue(BtnFastClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertFalse(BtnFastClickUtils.isFastClick());
    }

    @Test
    public void aBurstCountsOnce() {
        assertFalse(BtnFastClickUtils.isFastClick());
        // Taps 300 ms apart stay fast: 600 ms after the first tap the second tap is still fast,
        // because each tap resets the window.
        for (int i = 0; i < 5; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(300));
            assertTrue(BtnFastClickUtils.isFastClick());
        }
    }

    @Test
    public void oneSecondClickHasItsOwnWindow() {
        assertFalse(BtnFastClickUtils.is1SClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        // This isFastClick call is not fast, and is1SClick is still true 600 ms after its own last
        // call, because 600 is under 1000.
        assertFalse(BtnFastClickUtils.isFastClick());
        assertTrue(BtnFastClickUtils.is1SClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertFalse(BtnFastClickUtils.is1SClick());
    }
}
