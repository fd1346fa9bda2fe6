/*
 * Sets the paint's stroke join from a join name, and leaves the paint unchanged for any name not
 * in Canvas2DContext.LINE_JOINS.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Paint

import java.util.Locale

internal object LineJoinSetter : (Canvas, MyPaint, String?) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, s: String?) {
        if (Canvas2DContext.LINE_JOINS.contains(s)) {
            // Uppercasing maps a name like "round" to Paint.Join.ROUND; Locale.ROOT keeps it
            // independent of the device language.
            paint.strokeJoin = Paint.Join.valueOf(s!!.uppercase(Locale.ROOT))
        }
    }
}
