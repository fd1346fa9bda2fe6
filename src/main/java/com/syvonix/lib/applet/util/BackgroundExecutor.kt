package com.syvonix.lib.applet.util

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The shared pool that runs the applet's background tasks.
 */
internal object BackgroundExecutor {

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun <T> submit(task: () -> T): Future<T> = executor.submit(Callable { task() })
}
