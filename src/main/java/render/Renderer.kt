package render

import com.syvonix.lib.applet.canvas.surface.CanvasSurfaceView

/** What draws a canvas surface: told of the surface's life and asked for each frame. */
typealias Renderer = CanvasSurfaceView.CanvasCallback
