package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.DashPathEffect
import android.graphics.PathEffect

import org.json.JSONArray

/**
 * 虚线设置
 * 有两个参数
 */
internal class LineDashReader(private val data: JSONArray) : () -> PathEffect {
    /**
     * Expects data as [intervals array, phase]; a missing first element throws from getJSONArray.
     * An empty array gives an effect that leaves lines solid.
     */
    override fun invoke(): PathEffect {
        val jsonArray0 = data.getJSONArray(0)
        val count = jsonArray0.length()
        // Non-numeric entries become NaN through optDouble. An odd list is repeated once to make
        // it even, as the canvas does: [5, 15, 25] dashes as [5, 15, 25, 5, 15, 25].
        val array = FloatArray(if (count % 2 == 0) count else count * 2) { jsonArray0.optDouble(it % count).toFloat() }
        // A missing phase gives NaN, not zero.
        val float = data.optDouble(1).toFloat()
        return if (array.isEmpty()) PathEffect() else DashPathEffect(array, float)
    }
}
