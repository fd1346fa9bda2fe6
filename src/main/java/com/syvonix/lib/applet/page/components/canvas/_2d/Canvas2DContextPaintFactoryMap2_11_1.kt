package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

/**
 * Reads the lineJoin name from the first element; it is empty if missing.
 */
internal class Canvas2DContextPaintFactoryMap2_11_1(private val data: JSONArray) : () -> String {
    override fun invoke(): String {
        return data.optString(0)
    }
}
