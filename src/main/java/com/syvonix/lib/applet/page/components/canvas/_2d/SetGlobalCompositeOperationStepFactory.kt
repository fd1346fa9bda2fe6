/*
 * Maps a canvas globalCompositeOperation name to an Android PorterDuff blend mode and produces a
 * draw step that sets the matching xfermode on the paint when drawn. The mode is resolved in the
 * builder block, so onDraw only assigns a ready PorterDuffXfermode.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class SetGlobalCompositeOperationStepFactory(private val owner: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            // Only the fifteen names listed are recognized. A missing argument or any other name,
            // such as "copy" or "hue", falls back to SRC, which replaces destination pixels with
            // the source. "lighter" maps to ADD.
            val mode = when (data.optString(0)) {
                "source-over" -> PorterDuff.Mode.SRC_OVER
                "source-in" -> PorterDuff.Mode.SRC_IN
                "source-out" -> PorterDuff.Mode.SRC_OUT
                "source-atop" -> PorterDuff.Mode.SRC_ATOP
                "destination-over" -> PorterDuff.Mode.DST_OVER
                "destination-in" -> PorterDuff.Mode.DST_IN
                "destination-out" -> PorterDuff.Mode.DST_OUT
                "destination-atop" -> PorterDuff.Mode.DST_ATOP
                "lighter" -> PorterDuff.Mode.ADD
                "xor" -> PorterDuff.Mode.XOR
                "multiply" -> PorterDuff.Mode.MULTIPLY
                "screen" -> PorterDuff.Mode.SCREEN
                "overlay" -> PorterDuff.Mode.OVERLAY
                "darken" -> PorterDuff.Mode.DARKEN
                "lighten" -> PorterDuff.Mode.LIGHTEN
                else -> PorterDuff.Mode.SRC
            }

            return@builder PorterDuffXfermode(mode)
        }.onDraw { _, paint, xfermode ->
            paint.xfermode = xfermode
        }.createStep(owner.canvas2DContext)
    }
}
