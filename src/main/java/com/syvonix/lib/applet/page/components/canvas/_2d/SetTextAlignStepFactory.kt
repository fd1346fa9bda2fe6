/*
 * Builds a draw step for textAlign that maps a canvas alignment name onto Android's Paint.Align
 * when the step is drawn.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Paint
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class SetTextAlignStepFactory(private val owner: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder { data.optString(0) }
            .onDraw { _, paint, align ->
                if (Canvas2DContext.TEXT_ALIGNS.contains(align)) {
                    // Canvas "start"/"end" become Android's left/right
                    val finalAlign = when (align) {
                        "start" -> "left"
                        "end" -> "right"
                        else -> align
                    }

                    // Uppercasing yields the enum constant's name, e.g. "center" becomes CENTER.
                    paint.textAlign = Paint.Align.valueOf(finalAlign.uppercase())
                }
            }
            .createStep(owner.canvas2DContext)
    }
}
