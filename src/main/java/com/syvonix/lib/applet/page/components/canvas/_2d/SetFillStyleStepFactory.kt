/*
 * Turns a fillStyle call into a draw step: Style.create builds a Style from the JSON arguments,
 * onDraw applies it to the paint through the underlying context, and onRecycle hands the Style
 * back through recycle.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.style.Style
import org.json.JSONArray

internal class SetFillStyleStepFactory(private val owner: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            Style.create(owner.canvas2DContext, data)
        }.onDraw { _, paint, s ->
            s.setFillStyle(owner.canvas2DContext.context, paint)
        }.onRecycle {
            it.recycle()
        }.createStep(owner.canvas2DContext)
    }
}
