package com.syvonix.lib.applet.utils

import android.graphics.Color

/**
 * Colours as applets write them: "#RGB", "#RRGGBB", "#RRGGBBAA" (alpha last, as in CSS) or
 * "rgb(r, g, b)" / "rgba(r, g, b, a)"; anything else reads as transparent black.
 */
object ColorUtil {

    /** Any of the forms above, as an ARGB int. */
    @JvmStatic
    fun parseColor(color: String?): Int {
        val text = color?.trim().orEmpty()
        if (text.isEmpty()) return Color.TRANSPARENT
        if (text.startsWith("rgb", ignoreCase = true)) return parseFunction(text)
        if (!text.startsWith("#")) {
            return try {
                Color.parseColor(text)
            } catch (e: IllegalArgumentException) {
                Color.TRANSPARENT
            }
        }
        val hex = text.substring(1)
        return try {
            when (hex.length) {
                3 -> Color.parseColor("#" + hex.map { "$it$it" }.joinToString(""))
                6 -> Color.parseColor(text)
                8 -> {
                    // CSS order: RRGGBBAA
                    val rgb = hex.substring(0, 6).toLong(16).toInt()
                    val alpha = hex.substring(6, 8).toInt(16)
                    (alpha shl 24) or rgb
                }
                else -> Color.TRANSPARENT
            }
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
    }

    @JvmStatic
    fun parseRGBA(color: String?): Int = parseColor(color)

    /** The colour without its alpha (fully opaque). */
    @JvmStatic
    fun parseRGB(color: String?): Int = parseColor(color) or 0xFF000000.toInt()

    /** True when dark text reads well on the colour. */
    @JvmStatic
    fun isLightColor(color: Int): Boolean {
        val luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
        return luminance >= 128
    }

    /** The colour painted over an opaque background, as the eye sees it. */
    @JvmStatic
    fun composeColor(foreground: Int, background: Int): Int {
        val alpha = Color.alpha(foreground) / 255f
        fun mix(f: Int, b: Int) = (f * alpha + b * (1 - alpha)).toInt()
        return Color.rgb(
            mix(Color.red(foreground), Color.red(background)),
            mix(Color.green(foreground), Color.green(background)),
            mix(Color.blue(foreground), Color.blue(background))
        )
    }

    private fun parseFunction(text: String): Int {
        val values = text.substringAfter('(').substringBefore(')').split(',').map { it.trim() }
        if (values.size < 3) return Color.TRANSPARENT
        return try {
            val r = values[0].toFloat().toInt().coerceIn(0, 255)
            val g = values[1].toFloat().toInt().coerceIn(0, 255)
            val b = values[2].toFloat().toInt().coerceIn(0, 255)
            val a = if (values.size > 3) (values[3].toFloat() * 255).toInt().coerceIn(0, 255) else 255
            Color.argb(a, r, g, b)
        } catch (e: NumberFormatException) {
            Color.TRANSPARENT
        }
    }
}
