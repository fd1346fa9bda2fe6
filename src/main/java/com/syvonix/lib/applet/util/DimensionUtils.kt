/*
 * Converts between dp, px and sp with the display metrics of a Context. View overloads pass
 * through to their context, and DimensionUtils offers the same conversions as static methods.
 */
package com.syvonix.lib.applet.util

import android.content.Context
import android.view.View

fun Context.dpToPx(dp: Float): Int {
    val density = resources.displayMetrics.density
    // toInt truncates toward zero: 10.5 dp at density 1.5 gives 15.75, so the result is 15.
    return (dp * density).toInt()
}

fun View.dpToPx(dp: Float): Int {
    return context.dpToPx(dp)
}

fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

fun View.dpToPx(dp: Int): Int {
    return context.dpToPx(dp)
}

fun Context.pxToDp(px: Int): Float {
    val density = resources.displayMetrics.density
    // The result keeps its fraction: 15 px at density 1.5 gives 10.0 dp.
    return (px / density)
}

fun Context.pxToSp(px: Int): Float {
    val scaledDensity = resources.displayMetrics.scaledDensity
    // scaledDensity includes the user's font scale, so the result changes with that setting.
    return (px / scaledDensity)
}

fun View.pxToSp(px: Int): Float {
    return context.pxToSp(px)
}

/**
 * The conversions above in the static form that the views and Java callers use.
 */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

    /**
     * Gives the same result as dpToPx(Context, Int).
     */
    @JvmStatic
    fun dpToPxInt(context: Context, dp: Int): Int = context.dpToPx(dp)

    @JvmStatic
    fun pxToDp(context: Context, px: Int): Float = context.pxToDp(px)

    @JvmStatic
    fun dpToPx(view: View, dp: Float): Int = view.context.dpToPx(dp)

    /**
     * Unlike the Context overload, this truncates the dp value to an Int.
     */
    @JvmStatic
    fun pxToDp(view: View, px: Int): Int = view.context.pxToDp(px).toInt()
}
