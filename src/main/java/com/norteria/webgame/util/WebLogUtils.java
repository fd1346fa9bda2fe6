/*
 * Logcat wrapper: e and v write under a tag built from TAG and msg, and only while isDebug is
 * true. isDebug starts true and is set again when an instance is first built. It stays true only
 * if a flag file exists under external storage.
 */
package com.norteria.webgame.util;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import java.io.File;

@SuppressLint("LogNotTimber")
public class WebLogUtils {

    private static String TAG = "-----AppLogUtil-----";

    /**
     * Read once, when the class loads.
     */
    public static String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    //单例模式
    private static WebLogUtils instance = null;

    private static boolean isDebug = true;

    @SuppressLint("LogNotTimber")
    public WebLogUtils() {
        try {
            // If checking the file throws, the error is logged and isDebug keeps its previous
            // value.
            String fileName = FILE_PATH + "/yxFan/yxFan.flag";
            File file = new File(fileName);
            if (file.exists()) {
                isDebug = true;
            } else {
                isDebug = false;
            }
        } catch (Exception e) {
            e(TAG, "日志文件异常");
        }
    }

    @SuppressLint("LogNotTimber")
    public static void e(Object msg, Object string) {
        if (!isDebug) {
            return;
        }
        // A null message is skipped.
        if (string != null) {
            Log.e(TAG + "-" + msg, string + "");
        }
    }

    /**
     * 获取WebLogUtils的唯一实例
     */
    public synchronized static WebLogUtils getInstance() {
        if (instance == null) {
            instance = new WebLogUtils();
        }
        return instance;
    }

    public static boolean isDebugger() {
        return isDebug;
    }

    @SuppressLint("LogNotTimber")
    public static void v(Object msg, Object string) {
        if (!isDebug) {
            return;
        }
        if (string != null) {
            // Unlike e, v also puts msg in front of the message text, not just in the tag.
            Log.v(TAG + "-" + msg, msg + string.toString());
        }
    }
}
