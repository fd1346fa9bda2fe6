/*
 * Builds a draw step for an image command: an ImageDrawAction is made from the canvas context and
 * the raw arguments, started with execute, then wrapped as a step. The callback given to execute
 * logs and invalidates the owning canvas, so a redraw is requested whenever that callback fires.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF

import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.ImageDrawAction

import org.json.JSONArray

internal class DrawImageStepFactory(private val owner: CanvasFactoryMap) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        val action = object : ImageDrawAction(owner.canvas.context, data) {
            override fun onDrawImage(
                canvas: Canvas,
                result: Bitmap,
                srcRect: Rect,
                dstRectF: RectF,
                paint: MyPaint
            ) {
                FLog.d(
                    "Canvas2DContext",
                    "onDrawImage(${owner.canvas.iCanvas.canvasId} - $method)"
                )
                // Copies the srcRect part of the bitmap into dstRectF, scaling as needed, with the
                // paint converted by toImagePaint.
                canvas.drawBitmap(result, srcRect, dstRectF, paint.toImagePaint())
            }
        }
        action.execute(owner.canvas.context) {
            FLog.d(
                "Canvas2DContext",
                "execute(${owner.canvas.iCanvas.canvasId} - $method)"
            )
            owner.canvas.invalidate()
        }
        return owner.canvas.newStep(action)
    }
}
