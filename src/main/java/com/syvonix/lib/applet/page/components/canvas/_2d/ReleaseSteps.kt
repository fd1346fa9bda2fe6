package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

/**
 * Empties the list and then recycles every step that was in it.
 */
private object ReleaseSteps : (MutableList<out DrawStep>) -> Unit {
    override fun invoke(steps: MutableList<out DrawStep>) {
        // Copy first so the list is already empty while the steps recycle.
        val sources = ArrayList(steps)
        // Clearing before recycling means anything onRecycle does to the list cannot disturb this
        // loop.
        steps.clear()
        for (step in sources) {
            step.onRecycle()
        }
    }
}
