/*
 * Holds one group notice's text, ids and creation time; every field must be passed in.
 */
package com.dalsalor.yiyuan.bean.chart

class NinNewNoticeBean(
    var name: String,
    var roomRule: String,
    var roomNoticeVo: String,
    var content: String,
    var createTime: Long,
    var id: String,
    var roomId: String,
    var title: String
)
