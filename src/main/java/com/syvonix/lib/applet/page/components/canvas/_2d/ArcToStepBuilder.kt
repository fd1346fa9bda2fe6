/*
 * Turns an arcTo call's JSON arguments into a path step. Indexes 0 to 4 become the two tangent
 * points and the radius as floats, and at draw time they go to addAlternatingArc on the path.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class ArcToStepBuilder(
    private val scope: PathFactoryMapLambda,
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        // A missing entry reads as NaN through optDouble and is passed on unchanged.
        return scope.context.thePath({
            Canvas2DContext.ArcTo(
                x1 = data.optDouble(0).toFloat(),
                y1 = data.optDouble(1).toFloat(),
                x2 = data.optDouble(2).toFloat(),
                y2 = data.optDouble(3).toFloat(),
                radius = data.optDouble(4).toFloat(),
            )
        }) { _, _, path, args ->
            path.addAlternatingArc(
                args.x1,
                args.y1,
                args.x2,
                args.y2,
                args.radius
            )
        }
    }
}
