/*
 * Mutable holder for accid, token and userId, defaulting to empty strings and zero.
 */
package com.dalsalor.yiyuan.bean.chart

data class VisitorBean(
    var accid: String = "",
    var token: String = "",
    var userId: Int = 0
)
