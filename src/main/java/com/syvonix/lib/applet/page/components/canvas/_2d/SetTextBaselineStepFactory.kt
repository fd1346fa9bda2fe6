/*
 * Builds a draw step for textBaseline: the first JSON argument is read as a string and passed
 * unchanged to the paint's setTextBaseline on draw, with no validation in this factory.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class SetTextBaselineStepFactory(private val owner: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder { data.optString(0) }
            .onDraw { _, paint, textBaseline -> paint.setTextBaseline(textBaseline) }
            .createStep(owner.canvas2DContext)
    }
}
