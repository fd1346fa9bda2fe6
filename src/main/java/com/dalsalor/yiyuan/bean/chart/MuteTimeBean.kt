package com.dalsalor.yiyuan.bean.chart

/**
 * 禁言时长信息
 */
data class MuteTimeBean(
    var name: String = "",
    var value: Long = 0,
    var select: Boolean = false
)
