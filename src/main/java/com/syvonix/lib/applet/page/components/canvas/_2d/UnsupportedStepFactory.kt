/*
 * Wraps any canvas method without its own factory in an UnsupportedAction step that keeps the
 * method name and raw arguments.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

internal class UnsupportedStepFactory(private val owner: CanvasFactoryMap) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return owner.canvas.newStep(Canvas2DContext.UnsupportedAction(method, data))
    }
}
