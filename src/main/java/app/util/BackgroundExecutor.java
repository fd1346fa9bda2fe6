/*
 * Holds one process-wide cached thread pool that runs submitted tasks in the background;
 * getInstance returns the single instance created by InstanceHolder, and execute hands each task
 * to the pool while holding lock.
 */
package app.util;

import android.os.HandlerThread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    public final Object lock = new Object();
    public final ExecutorService executor;
    public final HandlerThread handlerThread;

    public static BackgroundExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A cached pool reuses idle threads and starts new ones when none are free, so a task is never
     * queued behind a long-running one.
     */
    public void execute(Runnable command) {
        synchronized (lock) {
            if (executor != null) {
                executor.execute(command);
            }
        }
    }

    public static class InstanceHolder {
        /**
         * The instance is built when InstanceHolder is first loaded, on the first getInstance
         * call, and class initialisation runs only once.
         */
        public static BackgroundExecutor instance = new BackgroundExecutor();

        public static BackgroundExecutor getInstance() {
            return instance;
        }
    }

    public BackgroundExecutor() {
        executor = Executors.newCachedThreadPool();
        handlerThread = new HandlerThread("LightService");
    }
}
