package com.dalsalor.yiyuan.utils;

import android.content.Context;

/**
 * The session helpers of AppSessionHelper, under the name some callers use.
 */
public class AppContextHolder extends AppSessionHelper {

    public static boolean isAppConnected(Context context) {
        return isNetworkConnected(context);
    }
}
