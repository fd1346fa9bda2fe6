/*
 * Builds a draw step for a quadratic curve. JSON indexes 0 to 3 give the control point and the end
 * point as floats, which go to quadTo on the path at draw time.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class QuadraticStepBuilder(
    private val scope: PathFactoryMapLambda,
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        // Missing entries read as NaN through optDouble.
        return scope.context.thePath({
            Canvas2DContext.QuadraticCurveTo(
                cpx = data.optDouble(0).toFloat(),
                cpy = data.optDouble(1).toFloat(),
                x = data.optDouble(2).toFloat(),
                y = data.optDouble(3).toFloat(),
            )
        }) { _, _, path, args ->
            path.quadTo(
                args.cpx,
                args.cpy,
                args.x,
                args.y,
            )
        }
    }
}
