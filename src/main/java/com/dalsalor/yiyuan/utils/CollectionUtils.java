/*
 * Returns the screen width in pixels from the context's current display metrics.
 */
package com.dalsalor.yiyuan.utils;

import android.content.Context;

public class CollectionUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
