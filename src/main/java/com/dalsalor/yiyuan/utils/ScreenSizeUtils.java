/*
 * Reports the screen size in pixels. getScreenHeight and getScreenWidth cache their first result
 * in static fields, where -1 means not yet measured, so later calls skip the display query and
 * keep returning the first values even after a rotation or from another activity.
 * getScreenSizeString reads the current resources on every call.
 */
package com.dalsalor.yiyuan.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public class ScreenSizeUtils {

    public static int cachedWidth = -1;
    public static int cachedHeight = -1;

    @NonNull
    public static String getScreenSizeString(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Formats the size as width*height, for example "1080*2340".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static final int getScreenHeight(Activity activity) {
        if (cachedHeight != -1) return cachedHeight;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        cachedHeight = displayMetrics.heightPixels;
        return cachedHeight;
    }

    public static final int getScreenWidth(Activity activity) {
        if (cachedWidth != -1) return cachedWidth;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        cachedWidth = displayMetrics.widthPixels;
        return cachedWidth;
    }

}
