/*
 * Wraps android.util.Log behind a global on/off switch, prefixing each tag with TAG and a dash.
 * The switch starts on and is set from a flag file only when getInstance first builds the
 * singleton, so logging before that call follows the default. logDebug also splits long messages
 * into pieces, and log and logMessage forward to it.
 */
package com.dalsalor.yiyuan.utils;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class AppLogUtil {
    public static String TAG = "-----AppLogUtil-----";

    /**
     * Checked by the log methods before they write; the constructor overwrites it.
     */
    public static boolean enabled = true;
    public static AppLogUtil instance = null;

    public static String logDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    @SuppressLint("LogNotTimber")
    public AppLogUtil() {
        try {//异常在客户机是有可能发生的
            String strFlagFile = logDir + "/yxFan/yxFan.flag";
            //开关
            File f = new File(strFlagFile);
            // Logging stays on only if yxFan/yxFan.flag exists under external storage; otherwise
            // it is turned off.
            if (f.exists()) {
                enabled = true;
            } else {
                enabled = false;
            }
        } catch (Exception e) {
            logError(TAG, "日志文件异常");
        }
    }

    public static synchronized AppLogUtil getInstance() {
        if (instance == null) {
            instance = new AppLogUtil();
        }
        return instance;
    }

    @SuppressLint("LogNotTimber")
    public static void logError(Object tag, Object ex) {
        if (enabled && ex != null) {
            Log.e(TAG + "-" + tag, ex + "");
        }
    }

    @SuppressLint("LogNotTimber")
    public static void logDebug(Object tag, Object ex) {
        try {
            // Each piece holds 2001 minus the tag's length characters. For tag Net that is 1998,
            // so a 4500-character message goes out as 1998 and 1998 characters, then a final 504.
            int maxLength = (2001 - tag.toString().length());
            if (ex.toString().length() > maxLength) {
                while (true) {
                    if (ex.toString().length() <= maxLength) {
                        break;
                    }
                    Log.d(TAG + "-" + tag, ex.toString().substring(0, maxLength));
                    ex = ex.toString().substring(maxLength);
                }
            }
            // The remainder, or a message short enough to need no split, is written only when
            // logging is on.
            if (enabled) {
                Log.d(TAG + "-" + tag, ex + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    @SuppressLint("LogNotTimber")
    public static void logDebugFormatted(Object tag,String ex,  Object... args) {
        String log = String.format(ex, args);
        if (enabled && args != null) {
            Log.d(TAG + "-" + tag, log);
        }
    }

    @SuppressLint("LogNotTimber")
    public static void logInfo(Object tag, Object ex) {
        if (enabled && ex != null) {
            Log.i(TAG + "-" + tag, ex + "");
        }
    }

    public static boolean isLogEnabled() {
        return enabled;
    }

    @SuppressLint("LogNotTimber")
    public static void logVerbose(Object tag, Object ex) {
        if (enabled && ex != null) {
            Log.v(TAG + "-" + tag, ex + "");
        }
    }

    @SuppressLint("LogNotTimber")
    public static void logWarn(Object tag, Object ex) {
        if (enabled && ex != null) {
            Log.w(TAG + "-" + tag, ex + "");
        }
    }

    public static void log(Object tag, Object ex) {
        logDebug(tag, ex);
    }

    public static void logMessage(Object tag, Object ex) {
        logDebug(tag, ex);
    }

}
