package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class Canvas2DContextPaintFactoryMap2_13(private val paintFactoryMap: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    /**
     * Builds the step that parses the shadow once and applies it to the paint at draw time.
     */
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(Canvas2DContextPaintFactoryMap2_13_1(data))
            .onDraw(Canvas2DContextPaintFactoryMap2_13_2)
            .createStep(paintFactoryMap.canvas2DContext)
    }
}
