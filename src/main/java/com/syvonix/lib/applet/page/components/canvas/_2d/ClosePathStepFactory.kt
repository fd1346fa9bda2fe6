package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class ClosePathStepFactory(private val outer: PathFactoryMapLambda): (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        // Step that closes the current contour back to its start point.
        return outer.outer.thePath { _, _, path ->
            path.close()
        }
    }
}
