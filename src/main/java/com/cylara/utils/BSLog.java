package com.cylara.utils;

import android.util.Log;

import app.util.LogHelper;

/**
 * Installs the sink that the SDK's LogHelper writes to: a file logger, or logcat by default.
 */
public final class BSLog {
    private static ILog logger;

    private BSLog() {
    }

    public static synchronized void setup(ILog log) {
        logger = log;
        LogHelper.setLogger(log);
    }

    /**
     * Logcat sink, unless a logger is already installed.
     */
    public static synchronized void installDefaultLogger() {
        if (logger == null) {
            setup(new LogcatLogger());
        }
    }

    public static ILog getLogger() {
        return logger;
    }

    private static final class LogcatLogger implements ILog {
        @Override
        public void debug(String tag, String message) {
            Log.d(tag, String.valueOf(message));
        }

        @Override
        public void info(String tag, String message) {
            Log.i(tag, String.valueOf(message));
        }

        @Override
        public void warn(String tag, String message) {
            Log.w(tag, String.valueOf(message));
        }

        @Override
        public void error(String tag, String message) {
            Log.e(tag, String.valueOf(message));
        }
    }
}
