/*
 * Shares three lazily created runners: a five-thread pool, a single-thread executor that runs
 * tasks one at a time in submit order, and a Handler on the main looper. Each is built on first
 * use and kept for the life of the process. The post and postDelayed pairs call the same handler,
 * so removeCallbacks2 cancels a runnable queued through either name.
 */
package com.dalsalor.yiyuan.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object TaskUtils {
    @JvmField
    val instance: TaskUtils = this


    private val poolExecutor by lazy {
        Executors.newFixedThreadPool(5)
    }

    private val singleExecutor by lazy {
        Executors.newSingleThreadExecutor()
    }

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun submitToPool(runnable: Runnable): Future<*> {
        return poolExecutor.submit(runnable)
    }

    fun submitToSingle(runnable: Runnable): Future<*> {
        return singleExecutor.submit(runnable)
    }

    fun mainHandler(): Handler {
        return handler
    }

    fun post2(runnable: Runnable) {
        handler.post(runnable)
    }

    fun removeCallbacks2(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    fun postDelayed2(runnable: Runnable, delay: Long) {
        handler.postDelayed(runnable, delay)
    }

    fun post(runnable: Runnable) = post2(runnable)

    fun postDelayed(runnable: Runnable, delay: Long) = postDelayed2(runnable, delay)

    /** Runs at once on the main thread, else posts to it. */
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else handler.post(runnable)
    }
}
