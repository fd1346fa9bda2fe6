/*
 * Builds the step for a line dash call: LineDashReader turns the data into a path effect, and
 * LineDashSetter applies it to the paint in the draw stage.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class SetLineDashStepFactory(private val paintFactoryMap: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    /**
     * The method name is not used; only the data shapes the step.
     */
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(LineDashReader(data))
            .onDraw(LineDashSetter)
            .createStep(paintFactoryMap.canvas2DContext)
    }
}
