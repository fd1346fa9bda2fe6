/*
 * Draws a Text extra as outlined glyphs at x, with y passed through getTextBaselineYOf; maxWidth
 * is not read here.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal object StrokeTextDrawAction : (Canvas, MyPaint, Canvas2DContext.Text) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, t: Canvas2DContext.Text) {
        canvas.drawText(
            t.text,
            t.x,
            paint.getTextBaselineYOf(t.y),
            paint.toStrokePaint()
        )
    }
}
