/*
 * Both methods forward the given context to DimensionUtils.getStatusBarHeight and return its
 * value.
 */
package com.dalsalor.yiyuan.utils;

import android.content.Context;

public class BarUtil {

    public static int getBarHeight(Context context) {
        return DimensionUtils.getStatusBarHeight(context);
    }

    public static int getToolbarHeight(Context context) {
        return DimensionUtils.getStatusBarHeight(context);
    }
}
