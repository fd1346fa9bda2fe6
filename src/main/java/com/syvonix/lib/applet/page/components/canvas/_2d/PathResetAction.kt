/*
 * Clears the given path when run as a draw action, ignoring the canvas and paint.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

import app.shape.AlternatingPath

internal object PathResetAction : (Canvas, MyPaint, AlternatingPath) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, path: AlternatingPath) {
        path.reset()
    }
}
