package com.syvonix.lib.applet.render.thread

import android.view.SurfaceHolder

abstract class SurfaceRenderThread : RenderThread(), SurfaceHolder.Callback {
    // Surface 已创建且尚未销毁时为 true，只有此时才绘制
    private var surfaceReady = false
    private var renderState = 1

    private fun isRenderable(): Boolean {
        return renderState == 1 && surfaceReady
    }

    /**
     * Self-reposting frame loop: each run draws once and queues itself again while the surface is
     * ready, renderState is 1 and the thread is started.
     */
    private val renderTask = object : Runnable {
        override fun run() {
            // Surface callbacks and this task run on different threads, so the flag is checked
            // again here, under the lock that surfaceDestroyed takes to clear it.
            synchronized(this) {
                if (!surfaceReady) {
                    return
                }
                drawFrame()
            }
            if (isRenderable() && isStarted()) {
                post(this)
            }
        }
    }

    fun stopRenderTask() {
        removeCallbacks(renderTask)
    }

    abstract fun drawFrame()

    /**
     * A size change kicks off the frame loop. Each call posts the task again, so several loops can
     * be queued at once.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (!isRenderable()) return
        post(renderTask)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Pending frames are removed, and a frame that is already drawing is waited for before
        // the flag is cleared, so no frame draws on the destroyed surface.
        stopRenderTask()
        synchronized(renderTask) {
            surfaceReady = false
        }
    }

    companion object
}
