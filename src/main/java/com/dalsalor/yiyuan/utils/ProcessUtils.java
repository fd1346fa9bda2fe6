/*
 * Finds the current process's name and tells whether it is the app's main process, which is named
 * after the package. Newer platforms give the name directly, and older ones fall back to
 * reflection.
 */
package com.dalsalor.yiyuan.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;

import com.dalsalor.yiyuan.app.BTApp;

import java.lang.reflect.Method;

public final class ProcessUtils {
    public static String TAG = "ProcessUtils";


    // 是否主进程
    public static Boolean isMainProcess() {
        // Compares against BTApp's package name; an empty name from a failed lookup gives false.
        if (BTApp.getInstances().getPackageName().equals(getProcessName())) {
            return true;
        }
        return false;
    }



    /**
     * 获取运行中的进程名
     */
    public static String getProcessName() {
        // Application.getProcessName is used only above API level P; P and earlier use reflection.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) { // android9.0以上
            return Application.getProcessName();
        }
        return getProcessNameByReflection();
    }

    /**
     * Calls the static ActivityThread.currentProcessName by reflection. Any Throwable, or a result
     * that is not a String, leaves the empty string, which is logged and returned.
     */
    public static String getProcessNameByReflection() {
        String processName = "";
        try {
            @SuppressLint("PrivateApi")
            final Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            declaredMethod.setAccessible(true);
            final Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable ignored) {
        }
        AppLogUtil.logDebug(TAG, " getLowPlatformProcessName processName :" + processName);
        return processName;
    }

}
