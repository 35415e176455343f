package com.mimevia.pttlearn.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PercentUtilTest {

    @Test
    public void roundsToTwoDecimalsThenShowsWholePercent() {
        assertEquals("67%", PercentUtil.get(2, 3));
        assertEquals("33%", PercentUtil.get(1, 3));
        assertEquals("100%", PercentUtil.get(5, 5));
    }

    @Test
    public void zeroTotalIsZeroPercent() {
        assertEquals("0%", PercentUtil.get(3, 0));
    }
}
