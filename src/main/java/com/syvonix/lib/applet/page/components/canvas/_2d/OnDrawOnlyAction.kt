/*
 * Adapts one draw lambda to the OnDrawAction interface. It runs during onDraw with the given
 * canvas and paint, while onCreate, onPrepare and onRecycle do nothing.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction

internal class OnDrawOnlyAction(
    private val onDraw: (canvas: Canvas, paint: MyPaint) -> Unit
) : OnDrawAction {
    override fun onCreate(paint: MyPaint) {
    }

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
        onDraw.invoke(canvas, paint)
    }

    override fun onRecycle() {
    }

    override fun onPrepare(paint: MyPaint) {
    }
}
