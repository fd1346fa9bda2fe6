/*
 * Bounds a number to [min, max]; if min exceeds max, the result is always max.
 */
package com.dalsalor.yiyuan.utils.extension

fun Int.clampInt(min: Int, max: Int): Int {
    return this.coerceAtLeast(min).coerceAtMost(max)
}

fun Float.clampFloat(min: Float, max: Float): Float {
    return this.coerceAtLeast(min).coerceAtMost(max)
}
