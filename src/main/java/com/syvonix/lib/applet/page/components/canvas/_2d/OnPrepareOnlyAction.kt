/*
 * Adapts one lambda to the OnDrawAction interface and runs it on the paint during onPrepare. The
 * other three callbacks are empty, so this action never draws anything itself.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction

internal class OnPrepareOnlyAction(
    private val onPrepare: (paint: MyPaint) -> Unit
) : OnDrawAction {
    override fun onCreate(paint: MyPaint) {
    }

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
    }

    override fun onRecycle() {
    }

    override fun onPrepare(paint: MyPaint) {
        onPrepare.invoke(paint)
    }
}
