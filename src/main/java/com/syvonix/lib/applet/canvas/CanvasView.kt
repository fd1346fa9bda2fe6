/*
 * Abstract CanvasSurfaceView whose subclasses must supply a canvas id through CanvasIdProvider's
 * getCanvasId.
 */
package com.syvonix.lib.applet.canvas

import android.content.Context
import com.syvonix.lib.applet.canvas.surface.CanvasSurfaceView
import canvas.CanvasIdProvider
abstract class CanvasView(context: Context?) : CanvasSurfaceView(context), CanvasIdProvider {
    abstract override fun getCanvasId(): String
}
