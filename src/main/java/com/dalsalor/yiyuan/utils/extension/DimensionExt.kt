package com.dalsalor.yiyuan.utils.extension

import android.content.Context
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.DimensionUtils

object DimensionExt {
    // 扩展函数：将dp值转换为像素值
    fun Int.dpToPx(): Int {
        // Uses the application instance's density, not any activity's.
        val div = DimensionUtils.intDpToPxWithContext(this, BTApp.getInstances())
        return div
    }

    fun Int.dpToPxWithContext(context: Context): Int {
        return DimensionUtils.intDpToPxWithContext(this, context)
    }
}
