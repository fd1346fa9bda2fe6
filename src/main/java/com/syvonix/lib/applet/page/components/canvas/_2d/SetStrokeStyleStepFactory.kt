/*
 * Builds the step for a stroke style. Style.create reads the data, and the draw stage applies the
 * result as the paint's stroke style using the context's Android context. StyleRecycler releases
 * the Style when the step is recycled.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.style.Style

import org.json.JSONArray

internal class SetStrokeStyleStepFactory(private val paintFactoryMap: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        // No reader class is used here; the lambda captures the data and the shared
        // canvas2DContext and builds the Style from them.
        return Canvas2DContext.CreateExtraAction.builder {
            Style.create(paintFactoryMap.canvas2DContext, data)
        }.onDraw { canvas, paint, style ->
            style.setStrokeStyle(paintFactoryMap.canvas2DContext.context, paint)
        }.onRecycle(StyleRecycler)
            .createStep(paintFactoryMap.canvas2DContext)
    }
}
