package com.mimevia.pttlearn.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic: each value is taken by its decimal text (0.1 stays 0.1), so sums and
 * products carry no binary rounding error. Division rounds half-up to the given scale.
 */
public class ArithUtil {

    public static double add(double v1, double v2) {
        return of(v1).add(of(v2)).doubleValue();
    }

    public static float addFloat(float v1, float v2) {
        return of(v1).add(of(v2)).floatValue();
    }

    public static double sub(double v1, double v2) {
        return of(v1).subtract(of(v2)).doubleValue();
    }

    public static double mul(double v1, float v2) {
        return of(v1).multiply(of(v2)).doubleValue();
    }

    public static float mulFloat(float v1, float v2) {
        return of(v1).multiply(of(v2)).floatValue();
    }

    /**
     * v1 / v2 rounded half-up to scale decimals, e.g. div(12345, 1000, 2) = 12.35. A divisor of 0
     * throws ArithmeticException; a negative scale throws IllegalArgumentException.
     */
    public static double div(double v1, double v2, int scale) {
        checkScale(scale);
        return of(v1).divide(of(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static float divF(float v1, float v2, int scale) {
        checkScale(scale);
        return of(v1).divide(of(v2), scale, RoundingMode.HALF_UP).floatValue();
    }

    private static void checkScale(int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
    }

    private static BigDecimal of(double v) {
        return new BigDecimal(Double.toString(v));
    }

    private static BigDecimal of(float v) {
        return new BigDecimal(Float.toString(v));
    }
}
