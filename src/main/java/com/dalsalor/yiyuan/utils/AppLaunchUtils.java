/*
 * Fetches a package's launch intent through the application's package manager, which returns null
 * when there is none.
 */
package com.dalsalor.yiyuan.utils;

import android.content.Intent;

public final class AppLaunchUtils {

    public static Intent getLaunchIntent(String packageName) {
        return AppUtils.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
    }

}
