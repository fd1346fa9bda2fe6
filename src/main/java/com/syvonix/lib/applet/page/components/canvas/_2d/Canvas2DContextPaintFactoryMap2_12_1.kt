package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

/**
 * Reads the miter limit; a missing or non-numeric value gives NaN.
 */
internal class Canvas2DContextPaintFactoryMap2_12_1(private val data: JSONArray) : () -> Float {
    override fun invoke(): Float {
        return data.optDouble(0).toFloat()
    }
}
