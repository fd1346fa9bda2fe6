/*
 * Single-field holder of a tid, defaulting to an empty string.
 */
package com.dalsalor.yiyuan.bean.chart

data class SwapTid(
    val tid: String = ""
)
