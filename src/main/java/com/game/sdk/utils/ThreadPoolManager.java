/*
 * Lazily creates one process-wide cached thread pool and runs submitted tasks on it. Idle threads
 * are reused and new ones are created when all are busy.
 */
package com.game.sdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background pool of the SDK; tasks added here run off the main thread.
 */
public class ThreadPoolManager {
    private static volatile ThreadPoolManager instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        // volatile with the second check inside the lock means concurrent first calls still create
        // a single instance.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void addTask(Runnable runnable) {
        // A null task is ignored rather than handed to execute.
        if (runnable != null) {
            executor.execute(runnable);
        }
    }
}
