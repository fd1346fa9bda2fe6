/*
 * Builds a step for transform that composes the six parsed arguments onto the matrix the canvas
 * already has, unlike SetTransformStepFactory, which resets it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Matrix

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class TransformStepFactory(private val owner: CanvasFactoryMap) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return owner.canvas.newStep(object :
            Canvas2DContext.CreateExtraAction<Canvas2DContext.Transform>() {
            override fun onCreateExtra(): Canvas2DContext.Transform {
                return with(data) {
                    // Same argument order as setTransform: a, b, c, d, e, f.
                    Canvas2DContext.Transform(
                        scaleX = optDouble(0).toFloat(),
                        skewY = optDouble(1).toFloat(),
                        skewX = optDouble(2).toFloat(),
                        scaleY = optDouble(3).toFloat(),
                        translateX = optDouble(4).toFloat(),
                        translateY = optDouble(5).toFloat(),
                        matrix = Matrix()
                    )
                }
            }

            override fun onDraw(
                canvas: Canvas,
                paint: MyPaint,
                t: Canvas2DContext.Transform
            ) {
                // Starting from the current matrix keeps earlier transforms and the size scale;
                // the post operations then act in pixel space.
                canvas.getMatrix(t.matrix)
                t.matrix.apply {
                    postScale(t.scaleX, t.scaleY)
                    postSkew(t.skewX, t.skewY)
                    // Only the translation is converted with xScale and yScale, so with yScale 3 a
                    // translateY of 4 moves 12 pixels.
                    postTranslate(
                        t.translateX * owner.canvas.xScale,
                        t.translateY * owner.canvas.yScale
                    )
                }
                canvas.setMatrix(t.matrix)
            }
        })
    }
}
