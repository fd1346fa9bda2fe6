package com.syvonix.lib.applet.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * A piece of work run on a background thread, whose callbacks come on the main thread: start
 * first, then progress, then the result or the error, then complete. A job bound to an activity
 * drops its callbacks once the activity is finishing or destroyed.
 */
class AsyncJob<P, R>(private val param: P, private val work: (ProgressUpdater, P) -> R) {

    private var startCallback: (() -> Unit)? = null
    private var progressCallback: ((Int) -> Unit)? = null
    private var successCallback: ((R) -> Unit)? = null
    private var errorCallback: ((Throwable) -> Unit)? = null
    private var completeCallback: (() -> Unit)? = null
    private var boundActivity: Activity? = null
    private var future: Future<*>? = null

    @Volatile
    private var cancelled = false

    fun onStart(callback: () -> Unit) = apply { startCallback = callback }

    fun onPreExecute(callback: () -> Unit) = onStart(callback)

    fun onProgress(callback: (Int) -> Unit) = apply { progressCallback = callback }

    fun onSuccess(callback: (R) -> Unit) = apply { successCallback = callback }

    fun onResult(callback: (R) -> Unit) = onSuccess(callback)

    fun onFinish(callback: (R) -> Unit) = onSuccess(callback)

    fun onError(callback: (Throwable) -> Unit) = apply { errorCallback = callback }

    fun onFail(callback: (Throwable) -> Unit) = onError(callback)

    fun onComplete(callback: () -> Unit) = apply { completeCallback = callback }

    fun onFinally(callback: () -> Unit) = onComplete(callback)

    fun bindTo(activity: Activity) = apply { boundActivity = activity }

    fun bindLifecycle(activity: Activity) = bindTo(activity)

    fun start(): AsyncJob<P, R> {
        post { startCallback?.invoke() }
        future = EXECUTOR.submit {
            try {
                val result = work(ProgressUpdater { progress -> post { progressCallback?.invoke(progress) } }, param)
                post { successCallback?.invoke(result) }
            } catch (e: Throwable) {
                post { errorCallback?.invoke(e) }
            } finally {
                post { completeCallback?.invoke() }
            }
        }
        return this
    }

    fun execute(): AsyncJob<P, R> = start()

    /** Stops the work if it has not finished; no more callbacks come. */
    fun cancel() {
        cancelled = true
        future?.cancel(true)
    }

    private fun post(block: () -> Unit) {
        MAIN.post {
            val activity = boundActivity
            if (cancelled || (activity != null && (activity.isFinishing || activity.isDestroyed))) {
                return@post
            }
            block()
        }
    }

    private companion object {
        val MAIN = Handler(Looper.getMainLooper())
        val EXECUTOR: ExecutorService = Executors.newCachedThreadPool()
    }
}

/**
 * Makes AsyncJobs.
 */
object AsyncHelper {

    /** Work that reports progress. */
    fun <R> runAsync(work: (ProgressUpdater) -> R): AsyncJob<Unit, R> = AsyncJob(Unit) { updater, _ -> work(updater) }

    /** Work on a given input. */
    fun <P, R> execute(param: P, work: (ProgressUpdater, P) -> R): AsyncJob<P, R> = AsyncJob(param, work)

    fun <R> create(work: () -> R): AsyncJob<Unit, R> = AsyncJob(Unit) { _, _ -> work() }

    fun <R> runInBackground(work: () -> R): AsyncJob<Unit, R> = create(work)
}
