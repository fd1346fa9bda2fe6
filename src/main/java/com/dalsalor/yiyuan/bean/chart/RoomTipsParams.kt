/*
 * Bundles a call handler name with a list of RoomInfo entries, which is empty by default.
 */
package com.dalsalor.yiyuan.bean.chart

data class RoomTipsParams(
    val callHandler: String = "",
    val roomInfo: List<RoomInfo> = listOf()
)
