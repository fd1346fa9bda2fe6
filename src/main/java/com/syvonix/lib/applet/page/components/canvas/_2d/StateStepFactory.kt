/*
 * Builds a named step from the transform fields a to f of the first array element. When it runs,
 * it maps the path through the previously stored state's matrix, then stores this state for the
 * next step.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class StateStepFactory(private val outer: PathFactoryMapLambda): (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        // getJSONObject throws JSONException when the first element is missing or is not an
        // object.
        return outer.outer.thePath({ data.getJSONObject(0).run {
            val a = optDouble("a").toFloat()
            val b = optDouble("b").toFloat()
            val c = optDouble("c").toFloat()
            val d = optDouble("d").toFloat()
            val e = optDouble("e").toFloat()
            val f = optDouble("f").toFloat()
            Canvas2DContext.State(a, d, c, b, e, f)
        } }) { _, _, path, params ->
            outer.outer.onDrawStates.lastState?.let {
                path.transform(it.matrix)
            }
            outer.outer.onDrawStates.lastState = params
        }.apply {
            name = method
        }
    }
}
