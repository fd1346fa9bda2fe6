/*
 * Immutable holder whose defaults (empty strings, type -1, false) allow construction with no
 * arguments.
 */
package com.dalsalor.yiyuan.bean.chart.share

data class CommunityManageBean(
    val name : String = "",
    val icon : String = "",
    val type : Int = -1,
    val openIcon : Boolean = false
)
