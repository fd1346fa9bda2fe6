/*
 * Puts a path effect, such as the one LineDashReader builds, on the paint for later strokes; the
 * canvas argument goes unused.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.PathEffect

internal object LineDashSetter : (Canvas, MyPaint, PathEffect) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, dashPathEffect: PathEffect) {
        paint.pathEffect = dashPathEffect
    }
}
