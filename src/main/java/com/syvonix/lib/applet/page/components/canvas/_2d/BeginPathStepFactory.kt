/*
 * Builds a draw step that resets the shared path, clearing earlier segments; the method name and
 * data arguments go unused.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class BeginPathStepFactory(private val outer: PathFactoryMapLambda): (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return outer.outer.thePath { _, _, path ->
            path.reset()
        }
    }
}
