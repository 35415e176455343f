/*
 * Formats n out of all as a whole percentage, with 0% for a zero total.
 */
package com.mimevia.pttlearn.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PercentUtil {
    /**
     * 获取百分比
     *
     * @param n   分数
     * @param all 总数
     * @return 百分比
     */
    public static String get(int n, int all) {
        if (all == 0) {
            return "0%";
        }
        //下为特别处理，两个小数点
        double d = BigDecimal.valueOf(n).divide(BigDecimal.valueOf(all), 2,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        // The ratio is rounded half-up to two places first: 1 of 3 gives 0.33, shown as 33%.
        DecimalFormat df = new DecimalFormat("#%");
        return df.format(d);
    }

}
