/*
 * Draw action that overrides just onCreate, running the supplied block with the paint as receiver.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionAdapter

class OnCreateOnlyAction(private val onCreateBlock: MyPaint.() -> Unit) : OnDrawActionAdapter() {

    override fun onCreate(paint: MyPaint) {
        onCreateBlock.invoke(paint)
    }

}
