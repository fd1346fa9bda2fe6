/*
 * Subclasses SurfaceRenderThread with a drawFrame that marks itself drawing, releases a latch,
 * sleeps 300 ms and unmarks. The thread is started and given a created, 100 by 100 surface, and
 * the test waits for the first frame to begin. It then destroys the surface and checks two things:
 * no frame is still drawing when surfaceDestroyed returns, and no frame begins during the next 500
 * ms.
 */
package com.syvonix.lib.applet.render.thread

import android.view.SurfaceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/** The surface going away while the render thread is drawing a frame on it. */
@RunWith(RobolectricTestRunner::class)
class SurfaceRenderThreadTest {

    @Test
    fun surfaceDestroyedWaitsForTheFrameBeingDrawnAndNoFrameFollows() {
        val entered = CountDownLatch(1)
        val drawing = AtomicBoolean(false)
        val destroyed = AtomicBoolean(false)
        val framesAfterDestroy = AtomicInteger()
        val renderer = object : SurfaceRenderThread() {
            override fun drawFrame() {
                // destroyed is set only after surfaceDestroyed returns, so any frame counted here
                // began after the surface was gone.
                if (destroyed.get()) framesAfterDestroy.incrementAndGet()
                drawing.set(true)
                entered.countDown()
                // A frame lasts 300 ms, so the destroy call arrives while a frame is in progress.
                Thread.sleep(300)
                drawing.set(false)
            }
        }
        val holder = SurfaceView(RuntimeEnvironment.getApplication()).holder
        renderer.start()
        renderer.surfaceCreated(holder)
        renderer.surfaceChanged(holder, 0, 100, 100)
        // Waits up to 5 s for the first frame to begin; false means no frame was drawn at all.
        assertTrue(entered.await(5, TimeUnit.SECONDS))

        renderer.surfaceDestroyed(holder)
        destroyed.set(true)

        // drawing is false only if surfaceDestroyed waited for the running frame to end.
        assertFalse("a frame is still drawing on the destroyed surface", drawing.get())
        // 500 ms is longer than one 300 ms frame, so a frame begun after destroy would be counted.
        Thread.sleep(500)
        assertEquals(0, framesAfterDestroy.get())
        renderer.stop()
    }
}
