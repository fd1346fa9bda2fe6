package surface

import android.view.SurfaceHolder
import com.syvonix.lib.applet.canvas.surface.CanvasSurfaceView
import com.syvonix.lib.applet.render.thread.SurfaceRenderThread

class RenderThread(@JvmField val host_: CanvasSurfaceView) : SurfaceRenderThread() {

    override fun handleSurfaceChanged() {
        super.handleSurfaceChanged()
        // The listeners are copied so that one adding or removing listeners during its callback
        // cannot disturb the loop.
        val tempList =
                ArrayList(CanvasSurfaceView.getListeners(host_))
        for (surfaceListener: CanvasSurfaceView.SurfaceListener in tempList) {
            surfaceListener.onSurfaceChanged()
        }
        tempList.clear()
    }

    override fun drawFrame() {
        CanvasSurfaceView.renderFrame(host_)
    }

    override fun handleDrawFrame() {
        super.handleDrawFrame()
        // Unlike handleSurfaceChanged, this notifies listeners through queueEvent rather than
        // inline, after the base frame handling.
        queueEvent(object: Runnable{
            override fun run() {
                val tempList =
                        ArrayList(CanvasSurfaceView.getListeners(host_))
                for (surfaceListener: CanvasSurfaceView.SurfaceListener in tempList) {
                    surfaceListener.onDrawFrame()
                }
                tempList.clear()
            }
        })
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        super.surfaceCreated(holder)
        // Listeners are notified through queueEvent only after the base surface handling has run.
        queueEvent(object: Runnable{
            override fun run() {
                val tempList = ArrayList(CanvasSurfaceView.getListeners(host_))
                for (surfaceListener: CanvasSurfaceView.SurfaceListener in tempList) {
                    surfaceListener.onSurfaceDestroyed()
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
                for (surfaceListener: CanvasSurfaceView.SurfaceListener in tempList) {
                    surfaceListener.onSurfaceCreated()
                }
                tempList.clear()
            }
        })

    }
}
