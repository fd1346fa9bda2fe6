/*
 * Reads a point from the first two entries and turns any missing or non-numeric entry into 0, so
 * [5] gives (5, 0).
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class MoveToPointReader(private val data: JSONArray): () -> Canvas2DContext.To {
    override fun invoke(): Canvas2DContext.To {
        return Canvas2DContext.To(data.optDouble(0, 0.0).toFloat(), data.optDouble(1, 0.0).toFloat())
    }
}
