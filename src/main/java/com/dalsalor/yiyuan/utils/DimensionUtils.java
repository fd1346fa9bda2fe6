/*
 * Converts between dp and pixels and reads screen and status bar sizes. The four dp-to-px methods
 * without a density argument use system Resources display metrics passed through ResExpFun.fixed
 * and truncate toward zero. pxToDp and dpToPx instead use the given context's density and round by
 * adding 0.5. Screen width and height come from the context's display metrics.
 */
package com.dalsalor.yiyuan.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dalsalor.yiyuan.utils.extension.ResExpFun;

public class DimensionUtils {
    public static int floatDpToPxWithContext(float value, Context context) {
        // The int cast truncates: 1.5dp at density 2.75 is 4.125 and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                ResExpFun.INSTANCE.fixed(Resources.getSystem()).getDisplayMetrics());
    }

    public static int intDpToPxWithContext(int value, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                ResExpFun.INSTANCE.fixed(Resources.getSystem()).getDisplayMetrics());
    }

    public static int intDpToPx(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                ResExpFun.INSTANCE.fixed(Resources.getSystem()).getDisplayMetrics());
    }

    public static int floatDpToPx(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                ResExpFun.INSTANCE.fixed(Resources.getSystem()).getDisplayMetrics());
    }

    public static int doubleDpToPx(double value) {
        // The double is narrowed to float and then converted the same way as floatDpToPx.
        return DimensionUtils.floatDpToPx(((Double) value).floatValue());
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // 获取系统资源中的状态栏高度标识
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public static int pxToDp(Context mContext, int pxValue) {
        // With a null context the input comes back unconverted.
        if (mContext == null)
            return pxValue;
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds: 100px at density 3 is 33.33 + 0.5 = 33.83, giving 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dpToPx(Context mContext, int dpValue) {
        if (mContext == null)
            return dpValue;
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // For example 10dp at density 2.75 is 27.5 + 0.5 = 28.0, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
}
