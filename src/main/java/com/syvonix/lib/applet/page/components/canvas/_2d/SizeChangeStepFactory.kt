/*
 * Builds a step that reacts to a canvas size change by clearing the canvas and rescaling it so the
 * requested logical width and height fill its pixel size; the resulting xScale and yScale are
 * stored on the owning canvas for the transform steps.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class SizeChangeStepFactory(private val owner: CanvasFactoryMap) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return owner.canvas.newStep(object : Canvas2DContext.SizeChangeAction() {
            override fun onDraw(
                canvas: Canvas,
                paint: MyPaint,
                size: Canvas2DContext.SizeF
            ) = with(size) {
                // A zero width or height would make the scale infinite, so such sizes leave the
                // canvas untouched.
                if (width != 0f && height != 0f) {
                    canvas.clear()
                    // Undo the previous scale before applying the one for the new size
                    canvas.scale(1 / owner.canvas.xScale, 1 / owner.canvas.yScale)
                    // A 1080 pixel wide canvas with logical width 360 gives xScale 3.
                    owner.canvas.xScale = canvas.width / width
                    owner.canvas.yScale = canvas.height / height
                    canvas.scale(owner.canvas.xScale, owner.canvas.yScale)
                }
            }

            override fun onPrepare(
                paint: MyPaint, size: Canvas2DContext.SizeF
            ) {
                with(data) {
                    size.setSize(
                        w = optDouble(0).toFloat(),
                        h = optDouble(1).toFloat()
                    )
                }
            }
        })
    }
}
