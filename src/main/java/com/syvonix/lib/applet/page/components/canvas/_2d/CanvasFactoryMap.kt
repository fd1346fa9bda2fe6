/*
 * Builds the table that maps canvas method names to factories, each of which turns a call's JSON
 * argument array into a draw step. Some entries hand off to separate step factory classes
 * constructed with this map. The rest are built inline through the shared Canvas2DContext: they
 * compute an extra value from the arguments and apply it to the Android Canvas in onDraw. save and
 * restore share the context's savedPaints and onDrawStates.saveCountStack, so a restore only
 * undoes state pushed by an earlier save.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext.CreateExtraAction
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext.Transform
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory
import com.syvonix.lib.applet.util.nanOrDefault

internal class CanvasFactoryMap(private val context: Canvas2DContext) : () -> Map<String, OnDrawActionFactory> {

    /**
     * Alias of the constructor's context, used by the inline entries below.
     */
    private val context2d = context

    internal val canvas: Canvas2DContext get() = context

    override fun invoke(): Map<String, OnDrawActionFactory> {
        // A fresh map with new factory instances is built on every invoke call.
        return mapOf(
                "setSize" to context2d.factory(SizeChangeStepFactory(this)),
                "clearRect" to context2d.factory(ClearRectStepFactory(this)),
                "fillText" to context2d.factory(FillTextStepFactory(this)),
                "strokeText" to context2d.factory(StrokeTextStepFactory(this)),
                "save" to context2d.factory { method, data ->
                    CreateExtraAction.builder { MyPaint() }
                            .onDraw { canvas, paint, extra ->
                                extra.set(paint)
                                // The builder's new MyPaint is set from the current paint and
                                // pushed. canvas.save() returns the count that restore needs, so
                                // each save grows both stacks by one and they stay paired.
                                context2d.savedPaints.push(extra)
                                context2d.onDrawStates.saveCountStack.push(canvas.save())
                            }
                            .createStep(context2d)
                },
                "restore" to context2d.factory { method, data ->
                    context2d.onDrawOnly { canvas, paint ->
                        with(context2d) {
                            // A restore with no matching save leaves both the paint and the canvas
                            // untouched.
                            if (savedPaints.isEmpty()) {
                                return@onDrawOnly
                            }

                            // Pops in the same order that save pushed. The paint state is copied
                            // back first, then restoreToCount discards matrix and clip changes
                            // made since that save.
                            val oldPaint = savedPaints.pop()
                            paint.set(oldPaint)
                            val saveCount = onDrawStates.saveCountStack.pop()
                            canvas.restoreToCount(saveCount)
                        }
                    }
                },
                "rotate" to context2d.factory { method, data ->
                    context2d.newStep(object : CreateExtraAction<Float>() {
                        override fun onCreateExtra(): Float {
                            // The argument is treated as radians and converted because
                            // Canvas.rotate takes degrees, so 1.5708 becomes about 90. optDouble
                            // yields NaN for a missing or non-numeric argument, and that value
                            // goes through nanOrDefault(0).
                            return Math.toDegrees(data.optDouble(0).nanOrDefault(0)).toFloat()
                        }

                        override fun onDraw(canvas: Canvas, paint: MyPaint, extra: Float) {
                            canvas.rotate(extra)
                        }
                    })
                },
                "scale" to context2d.factory { method, data ->
                    CreateExtraAction.builder {
                        // The scale factors are read from arguments 0 and 1, and skew and translate
                        // are zero, so only the postScale has an effect.
                        Transform(
                                data.optDouble(0).toFloat(),
                                data.optDouble(1).toFloat(),
                                0f, 0f, 0f, 0f,
                                Matrix())
                    }.onDraw { canvas, paint, extra ->
                        canvas.getMatrix(extra.matrix)
                        // getMatrix overwrites extra.matrix with the canvas's current matrix on
                        // each draw, so repeated draws do not compound. postScale then applies the
                        // scale after the existing transform.
                        with(extra) {
                            matrix.postScale(extra.scaleX, extra.scaleY)
                            matrix.postSkew(extra.skewX, extra.skewY)
                            matrix.postTranslate(extra.translateX * context2d.xScale, extra.translateY * context2d.yScale)
                            canvas.setMatrix(extra.matrix)
                        }

                    }
                            .createStep(context2d)
                },
                "translate" to context2d.factory { method, data ->
                    context2d.newStep(object : CreateExtraAction<PointF>() {
                        // Arguments 0 and 1 become the x and y offsets, passed unchanged to
                        // Canvas.translate.
                        override fun onCreateExtra(): PointF {
                            return PointF(
                                    data.optDouble(0).toFloat(),
                                    data.optDouble(1).toFloat()
                            )
                        }

                        override fun onDraw(canvas: Canvas, paint: MyPaint, extra: PointF) {
                            canvas.translate(extra.x, extra.y)
                        }

                    })
                },
                "setTransform" to context2d.factory(SetTransformStepFactory(this)),
                "transform" to context2d.factory(TransformStepFactory(this)),
                "drawImage" to context2d.factory(DrawImageStepFactory(this)),
                "preloadImage" to context2d.factory(UnsupportedStepFactory(this))
        )
    }

}
