/*
 * Checks PercentUtil.get's whole-percent text for part over total. The ratio is rounded to two
 * decimals first, so 2/3 becomes 0.67 and then "67%", and a zero total gives "0%".
 */
package com.mimevia.pttlearn.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PercentUtilTest {

    @Test
    public void roundsToTwoDecimalsThenShowsWholePercent() {
        assertEquals("67%", PercentUtil.get(2, 3));
        assertEquals("33%", PercentUtil.get(1, 3));
        assertEquals("100%", PercentUtil.get(5, 5));
        // 29/200 is 0.145 exactly, which rounds half up to 15%.
        assertEquals("15%", PercentUtil.get(29, 200));
    }

    @Test
    public void zeroTotalIsZeroPercent() {
        assertEquals("0%", PercentUtil.get(3, 0));
    }
}
