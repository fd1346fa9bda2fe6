package com.dalsalor.yiyuan.utils;

/**
 * The logger of AppLogUtil, under the name some callers use.
 */
public class LogUtil extends AppLogUtil {

    public static void e(Object tag, Object ex) {
        logError(tag, ex);
    }
}
