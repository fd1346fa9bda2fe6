/*
 * Immutable reply record; every field has a default, so it can be built empty.
 */
package com.dalsalor.yiyuan.bean.chart

data class MsgReplayBean(
    val businessType: Int = 0,
    val tid: String = "",
    val messageId: String = "",
    val replyTime: Long = 0L
)
