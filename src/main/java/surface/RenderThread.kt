/*
 * Extends SurfaceRenderThread to pass surface lifecycle and frame events on to the CanvasCallback
 * listeners of the host CanvasSurfaceView, and to a Renderer through extra overloads. Each
 * notification copies the listener list and iterates the copy, so a listener that adds or removes
 * listeners during its callback does not alter the list being walked. Surface changes reach
 * listeners inline in the calling thread. Creation, destruction and frame events are posted with
 * queueEvent.
 */
package surface

import android.view.SurfaceHolder
import com.syvonix.lib.applet.canvas.surface.CanvasSurfaceView
import com.syvonix.lib.applet.render.thread.SurfaceRenderThread
import render.Renderer

class RenderThread(@JvmField val host_: CanvasSurfaceView) : SurfaceRenderThread() {

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        super.surfaceChanged(holder, format, width, height)
        val tempList =
                ArrayList(CanvasSurfaceView.getListeners(host_))
        for (surfaceListener: CanvasSurfaceView.CanvasCallback in tempList) {
            surfaceListener.onSurfaceChanged()
        }
        // Clearing only empties the local copy; the listeners held by host_ are untouched.
        tempList.clear()
    }

    override fun drawFrame() {
        CanvasSurfaceView.renderFrame(host_)
        // Unlike surfaceChanged, this notifies listeners through queueEvent rather than
        // inline, after the frame is rendered.
        queueEvent(object: Runnable{
            override fun run() {
                val tempList =
                        ArrayList(CanvasSurfaceView.getListeners(host_))
                for (surfaceListener: CanvasSurfaceView.CanvasCallback in tempList) {
                    surfaceListener.onDrawFrame()
                }
                tempList.clear()
            }
        })
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        super.surfaceCreated(holder)
        // Listeners receive onSurfaceCreated later, when the posted event runs, not inside this
        // call.
        queueEvent(object: Runnable{
            override fun run() {
                val tempList = ArrayList(CanvasSurfaceView.getListeners(host_))
                for (surfaceListener: CanvasSurfaceView.CanvasCallback in tempList) {
                    surfaceListener.onSurfaceCreated()
                }
                tempList.clear()
            }
        })

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        super.surfaceDestroyed(holder)
        queueEvent(object: Runnable{
            override fun run() {
                val tempList = ArrayList(CanvasSurfaceView.getListeners(host_))
                for (surfaceListener: CanvasSurfaceView.CanvasCallback in tempList) {
                    surfaceListener.onSurfaceDestroyed()
                }
                tempList.clear()
            }
        })

    }

    /** Runs the event on the render thread, after the work already queued there. */
    fun queueEvent(event: Runnable) {
        post(event)
    }

    /**
     * These overloads notify a single Renderer instead of the listeners, each as a queued event,
     * including surfaceChanged, which the listener path delivers inline.
     */
    fun surfaceCreated(renderer: Renderer) {
        queueEvent(Runnable { renderer.onSurfaceCreated() })
    }

    fun surfaceChanged(renderer: Renderer) {
        queueEvent(Runnable { renderer.onSurfaceChanged() })
    }

    fun surfaceDestroyed(renderer: Renderer) {
        queueEvent(Runnable { renderer.onSurfaceDestroyed() })
    }
}
