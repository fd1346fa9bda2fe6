/*
 * Builds a draw step that clears a rectangle of the canvas to transparent, the counterpart of the
 * 2D context's clearRect call.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.RectF

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class ClearRectStepFactory(private val owner: CanvasFactoryMap) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return owner.canvas.newStep(object : Canvas2DContext.CreateExtraAction<RectF>() {
            // data is (x, y, width, height)
            override fun onCreateExtra(): RectF {
                // Width and height are added to the origin to get right and bottom, so [10, 20,
                // 30, 40] gives RectF(10, 20, 40, 60).
                return with(data) {
                    RectF(
                        optDouble(0).toFloat(),
                        optDouble(1).toFloat(),
                        optDouble(2).toFloat() + optDouble(0).toFloat(),
                        optDouble(3).toFloat() + optDouble(1).toFloat()
                    )
                }
            }

            override fun onDraw(canvas: Canvas, paint: MyPaint, t: RectF) {
                // Save and restore keep the clip local, so later steps can still draw outside this
                // rectangle; CLEAR mode zeroes the pixels inside it instead of blending.
                canvas.save()
                canvas.clipRect(t)
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                canvas.restore()
            }
        })
    }
}
