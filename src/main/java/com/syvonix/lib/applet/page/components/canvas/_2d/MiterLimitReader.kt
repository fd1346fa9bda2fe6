/*
 * Reads the miter limit as a float from the first element of the step data; optDouble gives NaN
 * when it is missing or not numeric.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class MiterLimitReader(private val data: JSONArray) : () -> Float {
    override fun invoke(): Float {
        return data.optDouble(0).toFloat()
    }
}
