/*
 * Holds popup content with a jump type and jump URL; every field has a default.
 */
package com.dalsalor.yiyuan.bean.main

data class PopReserveBean(
    val jumpType: Int = 0,
    val jumpUrl: String = "",
    val popupContent: String = "",
)
