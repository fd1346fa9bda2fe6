package com.dalsalor.yiyuan.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The package helpers of AppPackageUtils, under the name some callers use.
 */
public class PackageUtils extends AppPackageUtils {

    public static String getCurrentPackageName() {
        return getPackageName();
    }

    /**
     * 打开已安装的应用，失败时把原因交给 onError
     */
    public static void openApk(String packageName, Function1<String, Unit> onError) {
        launchPackageOrNotify(packageName, onError);
    }
}
