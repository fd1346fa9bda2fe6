package com.syvonix.lib.applet.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The handlers the applet SDK posts to: the main thread's, and one background thread's for work
 * that must not hold up the UI.
 */
public final class ThreadUtils {

    /** Posts to the main thread. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static volatile Handler backgroundHandler;

    private ThreadUtils() {
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Handler mainHandler() {
        return mainHandler;
    }

    /** A handler of a background thread, started on first use. */
    public static Handler getHandler() {
        if (backgroundHandler == null) {
            synchronized (ThreadUtils.class) {
                if (backgroundHandler == null) {
                    HandlerThread thread = new HandlerThread("fin-applet-background");
                    thread.start();
                    backgroundHandler = new Handler(thread.getLooper());
                }
            }
        }
        return backgroundHandler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
