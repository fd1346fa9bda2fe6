package com.dalsalor.yiyuan.utils;

/**
 * The time helpers of DateUtils, under the name some callers use.
 */
public class TimeUtils extends DateUtils {

    public static final String DEFAULT_FORMAT3 = "yyyy-MM-dd";
}
