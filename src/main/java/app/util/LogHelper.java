/*
 * Static front for a pluggable ILog that drops messages below level, using android.util.Log
 * priorities. logger must be set before any message that passes the level check.
 */
package app.util;

import android.util.Log;

import com.cylara.utils.ILog;

public final class LogHelper {
    public static ILog logger;
    /**
     * Starts at 3, equal to Log.DEBUG, so every level passes; setting Log.WARN (5) silences debug
     * and info. The field is volatile, so a new level is seen by all threads.
     */
    public static volatile int level = 3;

    public static void setLogger(ILog newLogger) {
        logger = newLogger;
    }

    public static ILog getLogger() {
        return logger;
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void debug(String module, String text) {
        if (level <= Log.DEBUG) {
            logger.debug(module, text);
        }
    }

    public static void warn(String module, String text) {
        if (level <= Log.WARN) {
            logger.warn(module, text);
        }
    }

    public static void error(String module, String text) {
        if (level <= Log.ERROR) {
            logger.error(module, text);
        }
    }

    /**
     * Formatting runs only after the level check, so suppressed messages cost no String.format
     * call.
     */
    public static void errorFormatted(String module, String format, Object... args) {
        if (level <= Log.ERROR) {
            logger.error(module, String.format(format, args));
        }
    }

    public static void info(String module, String text) {
        if (level <= Log.INFO) {
            logger.info(module, text);
        }
    }

    public static void infoFormatted(String module, String format, Object... args) {
        if (level <= Log.INFO) {
            logger.info(module, String.format(format, args));
        }
    }
}
