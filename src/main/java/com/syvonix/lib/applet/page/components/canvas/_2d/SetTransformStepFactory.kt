/*
 * Builds a step for setTransform that replaces the canvas matrix rather than composing with it;
 * each onDraw rebuilds the Transform's Matrix from the six parsed arguments and the canvas size
 * scale.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Matrix

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class SetTransformStepFactory(private val owner: CanvasFactoryMap) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return owner.canvas.newStep(object :
            Canvas2DContext.CreateExtraAction<Canvas2DContext.Transform>() {


            override fun onCreateExtra(): Canvas2DContext.Transform {
                return with(data) {
                    // Arguments follow the 2D context order a, b, c, d, e, f, so index 1 is the
                    // vertical skew and index 2 the horizontal one.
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
                t.matrix.apply {
                    // Reset clears the reused Matrix; setMatrix then overwrites the size scale set
                    // by SizeChangeStepFactory, so xScale and yScale are folded in here: with
                    // xScale 2, translateX 10 moves 20 pixels.
                    reset()
                    postScale(t.scaleX * owner.canvas.xScale, t.scaleY * owner.canvas.yScale)
                    postSkew(t.skewX, t.skewY)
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
