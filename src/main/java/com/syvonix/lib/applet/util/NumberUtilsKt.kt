/*
 * Number extensions for dp and pixel conversion and for null or NaN defaults; the conversion work
 * is delegated to density helpers.
 */
package com.syvonix.lib.applet.util

import android.content.Context

fun Number.dp2pixels(context: Context): Int {
    return DimensionUtils.dpToPx(context, this.toFloat())
}

fun Number.dp2pixelsF(context: Context): Float {
    return dp2pixelsFloat(context, this)
}

/**
 * Convert pixels to dp
 */
fun Number.pixels2dp(context: Context): Float {
    // Divides by the screen density, so 300 pixels at density 2.0 gives 150 dp.
    return this.toFloat() / getDensity(context)
}

/**
 * 对可为空的 Number 进行非空处理，为 null 时返回 [number]
 */
fun <T : Number> T?.numberOrDefault(number: T): T {
    return this ?: number
}

fun <T : Number> T?.numberOrZero(): T {
    return numberOrDefault(0 as T)
}

/**
 * 对可为Double.NaN的Double类数据进行非NaN安全处理。
 */
fun Double.nanOrDefault(otherwise: Number): Double {
    return if (isNaN()) otherwise.toDouble() else this
}

/**
 * 判断字符串形式是否以 [number] 的字符串形式开头
 */
fun <T : Number> T?.numberContains(number: T): Boolean {
    // Compares the decimal strings, so 123 with 12 gives true; a null receiver is written as
    // "null".
    return "$this".startsWith("$number")
}

fun Int?.isNullOrLessThan(count: Int): Boolean = this == null || this < count

/** Number defaults in the static form. */
object NumberUtils {
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0
}
