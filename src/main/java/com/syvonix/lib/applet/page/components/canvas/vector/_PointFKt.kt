/*
 * Computes the Euclidean distance in double and narrows it to float, so (0,0) to (3,4) gives 5.
 */
@file:JvmName("_PointFKt")

package com.syvonix.lib.applet.page.components.canvas.vector

import android.graphics.PointF
import kotlin.math.pow
import kotlin.math.sqrt

fun PointF.lengthTo(p: PointF): Float {
    return sqrt((this.x - p.x).toDouble().pow(2.0) + (this.y - p.y).toDouble().pow(2.0)).toFloat()
}
