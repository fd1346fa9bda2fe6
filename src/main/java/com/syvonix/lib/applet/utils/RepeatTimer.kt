package com.syvonix.lib.applet.utils

import android.os.Handler
import android.os.Looper

/**
 * Ticks on the main thread every interval until stopped or, with a positive duration, until the
 * duration is over (then onFinish).
 */
class RepeatTimer {

    interface Listener {
        fun onTick(msUntilFinished: Long)

        fun onFinish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    /** duration -1 ticks until stop. */
    fun start(interval: Long, duration: Long, listener: Listener) {
        stop()
        val endTime = if (duration > 0) System.currentTimeMillis() + duration else -1L
        val tick = object : Runnable {
            override fun run() {
                if (endTime > 0 && System.currentTimeMillis() >= endTime) {
                    runnable = null
                    listener.onFinish()
                    return
                }
                listener.onTick(if (endTime > 0) endTime - System.currentTimeMillis() else -1L)
                if (runnable === this) handler.postDelayed(this, interval)
            }
        }
        runnable = tick
        handler.post(tick)
    }

    fun stop() {
        runnable?.let { handler.removeCallbacks(it) }
        runnable = null
    }
}
