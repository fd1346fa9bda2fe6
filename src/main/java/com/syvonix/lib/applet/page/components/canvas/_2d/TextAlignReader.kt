/*
 * Reads the text alignment name as a string from the first element of the step data.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray

internal class TextAlignReader(private val data: JSONArray) : () -> String {
    override fun invoke(): String {
        return data.optString(0)
    }
}
