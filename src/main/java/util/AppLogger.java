package util;

import app.util.LogHelper;

/**
 * Log calls of the codec and licence cache classes, written through the SDK's LogHelper sink.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void info(String tag, String msg) {
        LogHelper.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogHelper.warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogHelper.error(tag, msg);
    }
}
