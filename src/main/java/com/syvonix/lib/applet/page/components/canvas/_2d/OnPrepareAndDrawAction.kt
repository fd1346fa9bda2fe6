/*
 * Wraps two lambdas as a draw step: onPrepare runs the first to set up the shared paint, and
 * onDraw runs the second with the canvas and that paint.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction

internal class OnPrepareAndDrawAction(
    private val onPrepare: (paint: MyPaint) -> Unit,
    private val onDraw: (canvas: Canvas, paint: MyPaint) -> Unit
) : OnDrawAction {
    /**
     * Left empty; the constructor's first callback runs from onPrepare, not here.
     */
    override fun onCreate(paint: MyPaint) {
    }

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
        onDraw.invoke(canvas, paint)
    }

    /**
     * Nothing is held to release.
     */
    override fun onRecycle() {
    }

    override fun onPrepare(paint: MyPaint) {
        onPrepare.invoke(paint)
    }
}
