/*
 * The val fields keep their initial values in Kotlin code; only the var fields, such as messageId,
 * tid and sessionType, can be reassigned.
 */
package com.dalsalor.yiyuan.bean.jpush

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class PushInfo {
    val id = 0
    val type = 0
    val classifygameid = 0
    val welfareId = 0
    val url = ""
    var applyResultId = 0
    var messageId = 0
    var tid = ""
    var sessionType = SessionTypeEnum.Team.value //默认为群聊会话
    val actionType = 0
}
