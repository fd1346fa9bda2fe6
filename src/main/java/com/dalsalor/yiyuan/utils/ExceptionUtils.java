/*
 * Turns a throwable's stack trace into a string through Android's Log helper.
 */
package com.dalsalor.yiyuan.utils;

import android.util.Log;

public class ExceptionUtils {

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
