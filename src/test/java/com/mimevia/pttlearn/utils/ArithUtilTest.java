/*
 * Checks ArithUtil's decimal arithmetic: division rounded half up to a given scale for doubles and
 * floats, errors for a negative scale or a zero divisor, and sums and products that match decimal
 * text rather than binary doubles.
 */
package com.mimevia.pttlearn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ArithUtilTest {

    @Test
    public void divRoundsHalfUpToTheScale() {
        // 12.345 has no exact double; the decimal text must be rounded, not the binary value.
        assertEquals(12.35, ArithUtil.div(12345, 1000, 2), 0);
        assertEquals(12.345, ArithUtil.div(12345, 1000.0, 3), 0);
        // 5/8 is 0.625, which rounds half up to 0.63.
        assertEquals(0.63, ArithUtil.div(5, 8, 2), 0);
        assertEquals(0.667, ArithUtil.div(2, 3, 3), 0);
        // Half up rounds away from zero, so -0.625 becomes -0.63, not -0.62.
        assertEquals(-0.63, ArithUtil.div(-5, 8, 2), 0);
        // At scale 0, 2.5 rounds up to 3.
        assertEquals(3.0, ArithUtil.div(5, 2, 0), 0);
        assertEquals(49.95, ArithUtil.div(99.9, 2, 2), 0);
    }

    @Test
    public void divFRoundsHalfUpToTheScale() {
        // divF applies the same rounding and returns a float: 1234/100 is 12.34 and 5000/40 is
        // 125.
        assertEquals(12.34f, ArithUtil.divF(1234, 100, 2), 0);
        assertEquals(0.63f, ArithUtil.divF(5, 8, 2), 0);
        assertEquals(125.0f, ArithUtil.divF(5000, 40, 2), 0);
        assertEquals(0.01f, ArithUtil.divF(1, 100, 2), 0);
    }

    @Test
    public void divRejectsNegativeScaleAndZeroDivisor() {
        try {
            // A negative scale must throw IllegalArgumentException.
            ArithUtil.div(1, 3, -1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // A zero divisor must throw ArithmeticException, as BigDecimal division by zero does.
            ArithUtil.divF(1, 0, 2);
            fail();
        } catch (ArithmeticException expected) {
        }
    }

    @Test
    public void sumsAndProductsAreExactInDecimal() {
        // Plain double addition gives 0.30000000000000004 here and 1.0 - 0.9 gives
        // 0.09999999999999998; the helpers must return exactly 0.3 and 0.1.
        assertEquals(0.3, ArithUtil.add(0.1, 0.2), 0);
        assertEquals(0.1, ArithUtil.sub(1.0, 0.9), 0);
        assertEquals(3.3f, ArithUtil.addFloat(1.1f, 2.2f), 0);
        assertEquals(345f, ArithUtil.mulFloat(3.45f, 100f), 0);
        // 1.1f is 1.10000002384... in binary; the product must use its decimal text.
        assertEquals(1100.0, ArithUtil.mul(1000.0, 1.1f), 0);
        // 10 × 3.45f is 34.5 and 34.5 × 100 is 3450, so exact decimal products can be chained.
        assertEquals(3450.0, ArithUtil.mul(ArithUtil.mul(10, 3.45f), 100), 0);
    }
}
