/*
 * Runs work either on the main thread or in the background. A lazily created main-looper Handler
 * posts, delays and cancels runnables. Background work goes to a five-thread pool or to a
 * single-thread executor, and each submission returns a Future.
 */
package com.game.sdk.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object TaskUtils {
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val poolExecutor: ExecutorService by lazy { Executors.newFixedThreadPool(5) }
    private val singleExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }


    fun handler(): Handler {
        return handler
    }

    fun postDelay(runnable: Runnable, delayMills: Long) {
        handler.postDelayed(runnable, delayMills)
    }

    fun post(runnable: Runnable) {
        handler.post(runnable)

    }

    /**
     * This removes only pending posts of this same Runnable instance.
     */
    fun cancel(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    /**
     * Up to five tasks run at once, and any further tasks wait in the pool's queue.
     */
    fun postMultiExecutor(runnable: Runnable): Future<*> {
        return poolExecutor.submit(runnable)
    }


    /**
     * Tasks run one at a time in submission order.
     */
    fun postSingleExecutor(runnable: Runnable): Future<*> {
        return singleExecutor.submit(runnable)
    }

}
