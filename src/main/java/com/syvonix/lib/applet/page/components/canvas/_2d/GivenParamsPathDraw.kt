package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

// Unpacks the (path, params) pair for the draw callback.
internal class GivenParamsPathDraw<P, T>(
    private val onDraw: (Canvas, MyPaint, P, T) -> Unit
) : (Canvas, MyPaint, Pair<P, T>) -> Unit {
    /**
     * Only unpacks the pair; path and params reach onDraw unchanged, in that order.
     */
    override fun invoke(canvas: Canvas, paint: MyPaint, t: Pair<P, T>) {
        onDraw.invoke(canvas, paint, t.first, t.second)
    }
}
