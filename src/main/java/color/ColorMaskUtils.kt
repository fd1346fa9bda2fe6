package color

import android.graphics.Color

/**
 * 由图片主色生成蒙层颜色
 */
object ColorMaskUtils {

    /**
     * Keeps the hue and replaces saturation and value (each on a 0..100 scale) by the editors'
     * results, clamped to 0..100.
     */
    @JvmStatic
    fun applyMask(color: Int, saturationEditor: (Float) -> Float, valueEditor: (Float) -> Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[1] = saturationEditor(hsv[1] * 100).coerceIn(0f, 100f) / 100
        hsv[2] = valueEditor(hsv[2] * 100).coerceIn(0f, 100f) / 100
        return Color.HSVToColor(hsv)
    }
}
