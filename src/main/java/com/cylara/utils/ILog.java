package com.cylara.utils;

/**
 * Log sink of the cloud SDK (logcat, file...).
 */
public interface ILog {
    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message);
}
