package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.DashPathEffect

import org.json.JSONArray

/**
 * 虚线设置
 * 有两个参数
 */
internal class LineDashReader(private val data: JSONArray) : () -> DashPathEffect {
    /**
     * Expects data as [intervals array, phase]; a missing first element throws from getJSONArray.
     */
    override fun invoke(): DashPathEffect {
        val jsonArray0 = data.getJSONArray(0)
        // Non-numeric entries become NaN through optDouble.
        val array = FloatArray(jsonArray0.length()) { jsonArray0.optDouble(it).toFloat() }
        // A missing phase gives NaN, not zero.
        val float = data.optDouble(1).toFloat()
        return DashPathEffect(array, float)
    }
}
