package app.util;

/**
 * Log calls of the queue manager, written through the SDK's LogHelper sink.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void info(String tag, String msg) {
        LogHelper.info(tag, msg);
    }
}
