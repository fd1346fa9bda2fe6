/*
 * Builds a draw step for a cubic Bezier curve. Six JSON numbers are read as floats in order: the
 * first control point, the second control point, then the end point. The step later passes them to
 * cubicTo on the path.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class BezierStepBuilder(
    private val scope: PathFactoryMapLambda,
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        // A missing or non-numeric entry reads as NaN through optDouble and is not checked here.
        return scope.context.thePath({
            Canvas2DContext.BezierCurveTo(
                cp1x = data.optDouble(0).toFloat(),
                cp1y = data.optDouble(1).toFloat(),
                cp2x = data.optDouble(2).toFloat(),
                cp2y = data.optDouble(3).toFloat(),
                x = data.optDouble(4).toFloat(),
                y = data.optDouble(5).toFloat(),
            )
        }) { _, _, path, args ->
            path.cubicTo(
                args.cp1x,
                args.cp1y,
                args.cp2x,
                args.cp2y,
                args.x,
                args.y
            )
        }
    }
}
