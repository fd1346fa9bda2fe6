package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.PorterDuff

/**
 * Clears the whole canvas to transparent.
 */
internal fun Canvas.clear() {
    // CLEAR mode sets every pixel to transparent instead of blending a colour over what is there.
    drawColor(0x00000000, PorterDuff.Mode.CLEAR)
}
