/*
 * Holds a message tip's type code, toast texts, position and send time, all mutable with defaults.
 */
package com.dalsalor.yiyuan.bean.chart.tips

data class MessageTipsBean(
    var tipsType: Int = 0,
    var toastMsg: String = "",
    var position: Int = 0,
    var messageSentTime: Long = 0,
    var aitPriorityToastMsg: String? = null,
    var hasPriorityDisplay: Boolean = false,
    var notPriorityToastMsg: String? = null,
)
