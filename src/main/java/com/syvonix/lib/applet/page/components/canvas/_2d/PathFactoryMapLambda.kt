/*
 * Builds the lookup from canvas path command names to the step factories of the owning
 * Canvas2DContext. Each entry either wraps a helper factory built with this object or inlines a
 * lambda. The first lambda parses the call's data array into parameters, and the second applies
 * them to the path when the step draws. A fresh map is built on every invocation.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

internal class PathFactoryMapLambda(
    internal val context: Canvas2DContext
): () -> Map<String, OnDrawActionFactory> {
    /**
     * Returns context itself, so both names refer to the same Canvas2DContext.
     */
    internal val outer: Canvas2DContext get() = context

    override fun invoke(): Map<String, OnDrawActionFactory> {
        return mapOf<String, OnDrawActionFactory>(
            "strokePath" to context.factory(PathMethodBuilder(this)),
            "fillPath" to context.factory(FillPathStepFactory(this)),
            "clip" to context.factory(ClipStepFactory(this)),
            "state" to context.factory(StateStepFactory(this)),
            "beginPath" to context.factory(BeginPathStepFactory(this)),
            "closePath" to context.factory(
                ClosePathStepFactory(this)
            ),
            "moveTo" to context.factory { method, data ->
                context.thePath({
                    // A missing x or y falls back to 0.0, so data [10, 20] gives To(10f, 20f) and
                    // an empty array moves to the origin.
                    Canvas2DContext.To(
                        data.optDouble(0, 0.0).toFloat(),
                        data.optDouble(1, 0.0).toFloat()
                    )
                }) { canvas, paint, path, params ->
                    path.moveTo(params.x, params.y)
                }
            },
            "lineTo" to context.factory { method, data ->
                context.thePath({
                    // Parsed exactly like moveTo, so a bare lineTo draws a line to the origin.
                    Canvas2DContext.To(
                        data.optDouble(0, 0.0).toFloat(),
                        data.optDouble(1, 0.0).toFloat()
                    )
                }) { canvas, paint, path, params ->
                    path.lineTo(params.x, params.y)
                }
            },
            "rect" to context.factory { method, data ->
                context.thePath({
                    // Unlike moveTo and lineTo, no fallback is passed here, so missing entries
                    // take optDouble's own default.
                    Canvas2DContext.Rect(
                        data.optDouble(0).toFloat(),
                        data.optDouble(1).toFloat(),
                        data.optDouble(2).toFloat(),
                        data.optDouble(3).toFloat()
                    )
                }) { canvas, paint, path, params ->
                    path.addAlternatingRect(params.rect)
                }
            },
            "arc" to context.factory(ArcStepBuilder(this)),
            "arcTo" to context.factory(ArcToStepBuilder(this)),
            "bezierCurveTo" to context.factory(BezierStepBuilder(this)),
            "quadraticCurveTo" to context.factory(QuadraticStepBuilder(this)),
        )
    }
}
