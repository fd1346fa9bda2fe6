/*
 * Runs work on a dedicated HandlerThread named Rendering. onThreadReady fires on that thread once
 * its looper is prepared. post and removeCallbacks go through a handler built lazily from the
 * thread's looper, so start must be called before the first post. runOrPost runs a task inline
 * when already on the render thread and queues it otherwise.
 */
package com.syvonix.lib.applet.render.thread

import android.os.Handler
import android.os.HandlerThread

open class RenderThread {
    private val thread: HandlerThread = object : HandlerThread("Rendering") {
        override fun onLooperPrepared() {
            super.onLooperPrepared()
            onThreadReady()
        }
    }
    private val handler by lazy {
        Handler(thread.looper)
    }

    private var started: Boolean = false

    open fun start() {
        // A Java thread can be started only once, so calling start again after stop throws.
        thread.start()
        started = true
    }

    open fun isStarted(): Boolean {
        return started
    }

    open fun stop() {
        // Quitting the looper drops any tasks still queued.
        thread.quit()
        started = false
        onStopped()
    }

    open fun onStopped() {

    }

    open fun runOrPost(r: Runnable) {
        if (isCurrentThread()) {
            r.run()
        } else {
            post(r)
        }
    }

    open fun isCurrentThread(): Boolean {
        return Thread.currentThread() == thread
    }

    open fun onThreadReady() {

    }

    open fun post(r: Runnable) {
        handler.post(r)
    }

    open fun removeCallbacks(r: Runnable) {
        handler.removeCallbacks(r)
    }

    companion object
}
