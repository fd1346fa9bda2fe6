/*
 * Installs a ShadowLayer on the paint, so later draws with this paint cast that shadow; the canvas
 * is not used.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal object ShadowSetter :
    (Canvas, MyPaint, Canvas2DContext.ShadowLayer) -> Unit {
    override fun invoke(
        canvas: Canvas,
        paint: MyPaint,
        shadowLayer: Canvas2DContext.ShadowLayer
    ) {
        // The arguments follow Paint.setShadowLayer's order: radius, dx, dy, then color.
        paint.setShadowLayer(
            shadowLayer.radius,
            shadowLayer.dx,
            shadowLayer.dy,
            shadowLayer.shadowColor
        )
    }
}
