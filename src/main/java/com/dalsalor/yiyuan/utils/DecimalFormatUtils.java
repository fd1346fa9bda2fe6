/*
 * Formats floats with a new DecimalFormat on each call; trailing zeros are dropped, so
 * format(2.50f) gives "2.5".
 */
package com.dalsalor.yiyuan.utils;

import java.text.DecimalFormat;

public class DecimalFormatUtils {

    /**
     * 最多一位小数，如 1.25 -> 1.2、3.0 -> 3
     */
    public static String formatDecimal(float value) {
        return new DecimalFormat("0.#").format(value);
    }

    /**
     * 金额，最多两位小数
     */
    public static String format(float value) {
        return new DecimalFormat("0.##").format(value);
    }
}
