/*
 * A SurfaceView that couples the holder's surface lifecycle to a RenderThread and a Renderer. The
 * constructor registers the render thread and a SurfaceState recorder as holder callbacks. Each
 * setRenderer call adds one more callback, which forwards created, changed and destroyed events to
 * the render thread along with the renderer. Attaching to a window starts the render thread, and
 * detaching stops it and drops every registered CanvasCallback.
 */
package com.syvonix.lib.applet.canvas.surface

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import render.Renderer
import surface.RenderThread
import java.util.LinkedList

open class CanvasSurfaceView(context: Context?) : SurfaceView(context) {

    /**
     * Assigned by setRenderer; until then it is null and setRenderMode throws.
     */
    private var renderer: Renderer? = null
    private val renderThread = RenderThread(this)
    private val surfaceState = SurfaceState()
    /**
     * Listeners are kept in insertion order, and addCallback keeps them free of duplicates by
     * equals.
     */
    private val callbacks = LinkedList<CanvasCallback>()

    init {
        // Registered in the constructor so SurfaceState records every lifecycle event the holder
        // reports from then on.
        getHolder().addCallback(renderThread)
        getHolder().addCallback(surfaceState)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        renderThread.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        renderThread.stop()
        // Cleared on detach, so callers must add their callbacks again after the view is
        // reattached.
        callbacks.clear()
    }

    fun addCallback(callback: CanvasCallback) {
        if (callbacks.contains(callback)) {
            return
        }

        callbacks.add(callback)
    }

    fun setRenderMode(mode: Int) {
        if (renderer == null) {
            throw IllegalStateException("You must set renderer before calling setRenderMode")
        }

    }

    fun setRenderer(renderer: Renderer) {
        this.renderer = renderer
        val callback = object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                // Reads the renderer field when the event fires, so a later setRenderer call also
                // changes what every earlier forwarding callback passes.
                renderThread.surfaceChanged(this@CanvasSurfaceView.renderer!!)
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                renderThread.surfaceCreated(this@CanvasSurfaceView.renderer!!)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                renderThread.surfaceDestroyed(this@CanvasSurfaceView.renderer!!)
            }
        }
        // Replays the recorded surface state first, so a renderer set after the surface already
        // exists still gets surfaceCreated and, if the surface was sized, surfaceChanged.
        surfaceState.replayTo(callback)
        getHolder().addCallback(callback)
    }

    fun removeCallback(callback: CanvasCallback) {
        callbacks.remove(callback)
    }

    fun queueEvent(event: Runnable) {
        renderThread.queueEvent(event)
    }

    companion object {
        /** The view's surface listeners (the render thread copies the list before notifying). */
        @JvmStatic
        fun getListeners(view: CanvasSurfaceView): List<CanvasCallback> = view.callbacks

        /** Draws one frame with the view's renderer, on the render thread. */
        @JvmStatic
        fun renderFrame(view: CanvasSurfaceView) {
            // The safe call makes this do nothing when no renderer has been set.
            view.renderer?.onDrawFrame()
        }
    }

    interface CanvasCallback {
        fun onSurfaceCreated()

        fun onSurfaceChanged()

        fun onSurfaceDestroyed()

        fun onDrawFrame()
    }

    private class SurfaceState : SurfaceHolder.Callback {

        /**
         * Starts at 0, which matches none of the constants, so replayTo does nothing until the
         * first surfaceCreated.
         */
        private var state: Int = 0
        private var createdHolder: SurfaceHolder? = null
        private var changedHolder: SurfaceHolder? = null
        private var format = 0
        private var width = 0
        private var height = 0

        fun replayTo(callback: SurfaceHolder.Callback) {
            when (state) {
                // Example: after surfaceCreated(h) and surfaceChanged(h, format, 1080, 1920), the
                // callback receives surfaceCreated(h) and then surfaceChanged(h, format, 1080,
                // 1920).
                STATE_CHANGED -> {
                    callback.surfaceCreated(createdHolder!!)
                    callback.surfaceChanged(changedHolder!!, format, width, height)
                }

                STATE_CREATED -> callback.surfaceCreated(createdHolder!!)
                else -> {}
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            this.state = STATE_CHANGED
            this.changedHolder = holder
            this.format = format
            this.width = width
            this.height = height
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            state = STATE_CREATED
            this.createdHolder = holder
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // Clearing the holders and size means a replay after destruction delivers nothing.
            this.state = STATE_DESTROYED
            this.createdHolder = null
            this.changedHolder = null
            this.format = 0
            this.width = 0
            this.height = 0
        }

        companion object {
            private const val STATE_DESTROYED: Int = -1
            private const val STATE_CREATED: Int = 1
            private const val STATE_CHANGED: Int = 2
        }
    }
}
