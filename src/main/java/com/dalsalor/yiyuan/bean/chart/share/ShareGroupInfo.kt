/*
 * Mutable holder; every field is a var with a default.
 */
package com.dalsalor.yiyuan.bean.chart.share

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

data class ShareGroupInfo(
    var icon: String = "",
    var roomName: String = "",
    var tId: String = "",
    var select: Boolean = false,
    var sessionType: Int = SessionTypeEnum.Team.value
)
