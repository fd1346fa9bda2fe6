/*
 * Helpers that run work on the background executor or on the main thread.
 */
package com.syvonix.lib.applet.util

import android.content.Context
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Future

internal val defaultErrorHandler: (Throwable) -> Unit = { throwable -> throwable.printStackTrace() }

fun <T> T.runAsync(
    errorHandler: ((Throwable) -> Unit)? = defaultErrorHandler,
    task: (WeakReferenceHolder<T>) -> Unit
): Future<Unit> {
    // The task reaches the receiver only through a weak reference, so a queued task does not keep
    // the receiver reachable.
    val holder = WeakReferenceHolder(WeakReference(this))
    return BackgroundExecutor.submit {
        try {
            task(holder)
        } catch (e: Throwable) {
            // If errorHandler is null, the exception is dropped; the default handler prints its
            // stack trace.
            errorHandler?.invoke(e)
        }
    }
}

fun Context.runOnUiThread(f: Context.() -> Unit) {
    // On the main thread the block runs at once; on any other thread it is posted to the main
    // handler and runs later.
    if (Looper.getMainLooper() == Looper.myLooper()) f() else MainHandler.mainHandler.post(object : Runnable {
        override fun run() {
            this@runOnUiThread.f()
        }
    })
}
