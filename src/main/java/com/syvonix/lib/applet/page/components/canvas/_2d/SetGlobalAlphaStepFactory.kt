/*
 * Builds a draw step for globalAlpha: the builder block reads the first JSON argument as an
 * integer, and onDraw assigns that value to the paint's globalAlpha.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.util.getIntAt
import org.json.JSONArray

internal class SetGlobalAlphaStepFactory(private val owner: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder { data.getIntAt(0) }
            .onDraw { _, paint, globalAlpha -> paint.globalAlpha = globalAlpha }
            .createStep(owner.canvas2DContext)
    }
}
