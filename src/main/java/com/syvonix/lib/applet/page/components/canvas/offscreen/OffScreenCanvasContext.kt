/*
 * Reuses all of Canvas2DContext's drawing for the offscreen canvas but refuses to export the
 * drawing to a file.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import java.io.File

class OffScreenCanvasContext(offscreenCanvas: OffScreenCanvas) : Canvas2DContext(offscreenCanvas) {
    companion object {
        private const val TAG = "OffScreenCanvasContext"
    }

    override fun canvasToTempFilePath(
        tempDir: File,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        destWidth: Int,
        destHeight: Int,
        fileType: String,
        quality: Float,
        onSuccess: (File) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        // Reports failure through onFail at once and never calls onSuccess, so callers get an
        // UnsupportedOperationException.
        onFail.invoke(UnsupportedOperationException("Offscreen canvas do not support this function."))
    }
}
