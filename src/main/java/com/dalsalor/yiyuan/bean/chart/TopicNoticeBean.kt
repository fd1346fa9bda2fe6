/*
 * Mutable data holder whose five fields default to zero or empty strings, so a no-argument
 * instance can always be built.
 */
package com.dalsalor.yiyuan.bean.chart

data class TopicNoticeBean(
    var sessionType: Int = 0,
    var extField: String = "",
    var send_accId: String = "",
    var send_username: String = "",
    var link_desc: String = ""
)
