/*
 * Builds a draw step for lineWidth: the first JSON argument is read as a double, narrowed to a
 * float (2.5 becomes 2.5f) and set as the paint's stroke width on draw.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class SetLineWidthStepFactory(private val owner: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder { data.optDouble(0).toFloat() }
            .onDraw { _, paint, lineWidth -> paint.strokeWidth = lineWidth }
            .createStep(owner.canvas2DContext)
    }
}
