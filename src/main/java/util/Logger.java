package util;

import app.util.LogHelper;

/**
 * Log calls of the file-transfer classes, written through the SDK's LogHelper sink.
 */
public final class Logger {

    private Logger() {
    }

    public static void info(String tag, String msg) {
        LogHelper.info(tag, msg);
    }

    public static void infoFormatted(String tag, String format, Object... args) {
        LogHelper.infoFormatted(tag, format, args);
    }

    public static void error(String tag, String msg) {
        LogHelper.error(tag, msg);
    }
}
