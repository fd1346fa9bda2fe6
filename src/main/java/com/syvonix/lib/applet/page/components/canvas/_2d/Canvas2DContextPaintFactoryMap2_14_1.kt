package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

/**
 * Returns the first element as a string, or empty if it is missing.
 */
internal class Canvas2DContextPaintFactoryMap2_14_1(private val data: JSONArray) : () -> String {
    override fun invoke(): String {
        return data.optString(0)
    }
}
