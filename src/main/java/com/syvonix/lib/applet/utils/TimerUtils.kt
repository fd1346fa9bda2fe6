package com.syvonix.lib.applet.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/** Repeated work with a limit. */
object TimerUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs tick every period milliseconds, at most count times; the tick gets its number (from 1)
     * and the executor, and may shut it down to stop early. When all count ticks have run without a
     * shutdown, onComplete runs and the executor stops. With mainThread both run on the main thread.
     */
    @JvmStatic
    fun timerScheduleExecutor(
        tick: (Long, ScheduledExecutorService) -> Unit,
        onComplete: () -> Unit,
        count: Long,
        initialDelay: Long,
        period: Long,
        mainThread: Boolean = false
    ): ScheduledExecutorService {
        val executor = Executors.newSingleThreadScheduledExecutor()
        val done = AtomicLong(0)
        fun run(block: () -> Unit) = if (mainThread) mainHandler.post { block() } else block()
        executor.scheduleAtFixedRate({
            val n = done.incrementAndGet()
            if (n > count) {
                executor.shutdown()
                run {
                    onComplete()
                }
            } else {
                run {
                    if (!executor.isShutdown) tick(n, executor)
                }
            }
        }, initialDelay, period, TimeUnit.MILLISECONDS)
        return executor
    }
}
