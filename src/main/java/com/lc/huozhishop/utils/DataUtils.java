/*
 * Static helpers that test collections and arrays for emptiness without failing on null, and
 * format amounts and countdown times as text.
 */
package com.lc.huozhishop.utils;

import java.text.DecimalFormat;
import java.util.Collection;

/**
 * Emptiness checks and number/countdown text. Not to be confused with DateUtils.
 */
public class DataUtils {

    /**
     * True for null or an empty collection. RxDataUtils.isEmpty hands on to this.
     */
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Always two decimals, e.g. 12.5 gives "12.50".
     */
    public static String format2Decimals(double value) {
        // DecimalFormat rounds with its default half-even mode, and a value under 1 keeps its
        // leading zero, so 0.5 gives "0.50".
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * Remaining time in milliseconds as countdown text, e.g. 93784000 gives "1天02时03分04秒".
     */
    public static String getDifference(long millis) {
        long seconds = millis / 1000;
        // Whole seconds are split by division and remainder. 93784 s gives 93784/86400 = 1 day,
        // 93784/3600 = 26 and 26 % 24 = 2 hours, 93784/60 = 1563 and 1563 % 60 = 3 minutes, and
        // 93784 % 60 = 4 seconds. Leftover milliseconds are dropped.
        long day = seconds / 86400;
        long hour = seconds / 3600 % 24;
        long minute = seconds / 60 % 60;
        long second = seconds % 60;
        return String.format("%d天%02d时%02d分%02d秒", day, hour, minute, second);
    }
}
