/*
 * Builds the step for a shadow setting: ShadowReader turns the data into a ShadowLayer, and
 * ShadowSetter puts that layer on the paint in the draw stage.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class SetShadowStepFactory(private val paintFactoryMap: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(ShadowReader(data))
            .onDraw(ShadowSetter)
            .createStep(paintFactoryMap.canvas2DContext)
    }
}
