package com.dalsalor.yiyuan.bean.chart

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * A group member for the settings preview: the group nickname and the member's IM profile.
 */
data class GroupNimUserInfo(
    val nick: String,
    val nimUserInfo: NimUserInfo
) {
    // The group nickname when set, otherwise the IM profile name
    val showNickOrName: String
        get() = nick.ifEmpty { nimUserInfo.name ?: "" }
}
