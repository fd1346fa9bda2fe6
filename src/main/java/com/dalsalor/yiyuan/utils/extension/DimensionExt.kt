/*
 * Converts dp values to pixels through DimensionUtils, using the application instance as the
 * context unless one is passed; the plain functions and the dp property forward to these
 * extensions.
 */
package com.dalsalor.yiyuan.utils.extension

import android.content.Context
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.DimensionUtils

object DimensionExt {
    val instance: DimensionExt
        get() = this

    // 扩展函数：将dp值转换为像素值
    @JvmName("dpToPxExt")
    fun Int.dpToPx(): Int {
        return DimensionUtils.intDpToPxWithContext(this, BTApp.getInstances())
    }

    fun Int.dpToPxWithContext(context: Context): Int {
        return DimensionUtils.intDpToPxWithContext(this, context)
    }

    val Int.dp: Int
        get() = dpToPx()

    fun dpToPx(value: Int): Int = value.dpToPx()

    /**
     * The Float overload goes to a different DimensionUtils method that takes no context.
     */
    fun dpToPx(value: Float): Int = DimensionUtils.floatDpToPx(value)

    fun dpToPx(value: Int, context: Context): Int = value.dpToPxWithContext(context)

    fun dp(value: Int): Int = value.dpToPx()
}
