/*
 * Produces a draw step for lineDashOffset that wraps the method name and arguments in an
 * UnsupportedAction, so no dash offset is applied to the paint here.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class SetLineDashOffsetStepFactory(private val owner: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return owner.canvas2DContext.newStep(
            Canvas2DContext.UnsupportedAction(
                method,
                data
            )
        )
    }
}
