/*
 * Turns a lambda into an OnDrawActionFactory: create builds the step with the lambda, then sets
 * the step's name to the method string before returning it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory
import org.json.JSONArray

class OnDrawFactoryAdapter(private val block: (method: String, data: JSONArray) -> DrawStep) : OnDrawActionFactory {
    override fun create(method: String, data: JSONArray): DrawStep {
        val step = block(method, data)
        step.name = method
        return step
    }
}
