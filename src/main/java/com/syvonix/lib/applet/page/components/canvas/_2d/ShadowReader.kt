/*
 * Converts a shadow call's JSON arguments, laid out as [dx, dy, radius, [r, g, b, a]], into a
 * ShadowLayer.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Color

import org.json.JSONArray

internal class ShadowReader(private val data: JSONArray) :
    () -> Canvas2DContext.ShadowLayer {
    override fun invoke(): Canvas2DContext.ShadowLayer {
        // 偏移量是从leftTop往下右移动的距离，radius：点投射阴影的半径。shadowColor：阴影颜色（有透明效果）
        val dx = data.optDouble(0).toFloat()
        val dy = data.optDouble(1).toFloat()
        val radius = data.optDouble(2).toFloat()
        // getJSONArray throws if the fourth element is missing or not an array, while the numeric
        // reads above become NaN when absent.
        val shadowColorJsonArray = data.getJSONArray(3)
        val r = shadowColorJsonArray.optInt(0)
        val g = shadowColorJsonArray.optInt(1)
        val b = shadowColorJsonArray.optInt(2)
        val a = shadowColorJsonArray.optInt(3)
        // Color.argb takes alpha first, so a payload color of [0, 0, 0, 128] gives
        // half-transparent black; each channel is expected in the range 0 to 255.
        val shadowColor = Color.argb(a, r, g, b)
        return Canvas2DContext.ShadowLayer(
            radius = radius,
            dx = dx,
            dy = dy,
            shadowColor = shadowColor
        )
    }
}
