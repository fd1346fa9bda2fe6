/*
 * Copies a miter limit into the paint's strokeMiter; the canvas argument goes unused.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal object MiterLimitSetter : (Canvas, MyPaint, Float) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, float: Float) {
        paint.strokeMiter = float
    }
}
