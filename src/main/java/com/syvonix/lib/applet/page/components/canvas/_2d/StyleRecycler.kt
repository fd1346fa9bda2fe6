/*
 * Releases a Style by calling its recycle method; SetStrokeStyleStepFactory uses it as the step's
 * recycle hook.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.style.Style

internal object StyleRecycler : (Style) -> Unit {
    override fun invoke(style: Style) {
        style.recycle()
    }
}
