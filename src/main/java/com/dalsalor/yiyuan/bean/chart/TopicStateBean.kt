/*
 * Mutable holder pairing integer commentId and status with content and headImg strings, all
 * defaulting to zero or empty.
 */
package com.dalsalor.yiyuan.bean.chart

data class TopicStateBean(
    var commentId: Int = 0,
    var status: Int = 0,
    var content: String = "",
    var headImg: String = ""
)
