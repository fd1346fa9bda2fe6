package com.syvonix.lib.applet.page.components.canvas._2d.step

import org.json.JSONArray

/**
 * Turns one canvas command, its method name and JSON arguments, into a draw step.
 */
interface OnDrawActionFactory {
    fun create(method: String, data: JSONArray): DrawStep
}
