/*
 * Turns a fillText command into a draw step whose extra is a Text built from the arguments and
 * drawn by FillTextDrawAction.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.util.nanOrDefault
import org.json.JSONArray

internal class FillTextStepFactory(private val owner: CanvasFactoryMap) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            with(data) {
                // getString throws when the text is missing, while an absent x or y becomes NaN;
                // an absent maxWidth is NaN before nanOrDefault(-1f).
                Canvas2DContext.Text(
                    text = getString(0),
                    x = optDouble(1).toFloat(),
                    y = optDouble(2).toFloat(),
                    maxWidth = optDouble(3).nanOrDefault(-1f).toFloat()
                )
            }
        }.onDraw(FillTextDrawAction)
            .createStep(owner.canvas)
    }
}
