/*
 * Serializable team member record holding the group, account, display names, NIM user info, role,
 * extension data and online status.
 */
package com.dalsalor.yiyuan.bean.chart

import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

import java.io.Serializable

class MemberInfo(
    var groupId: String?,
    var account: String?,
    var name: String?,
    var letter: String?,
    var nimUser: NimUserInfo?,
    val roleType: TeamMemberType,
    var nickName: String?,
    var officialImg: String,
    val memberExtension: TeamMemberExtension? = null,
    var aitAllCount: Int = 0,
    var status: Int = 0 // 0是在线，1是游戏中
) : Serializable {
    /**
     * Falls back to nickName only when name is null, so an empty name is still returned.
     */
    fun getNickOrName(): String? {
        return name ?: nickName
    }

    /**
     * Only status 1 gives the in-game text, and 0 or any other value reads as online.
     */
    fun getStatusMsg(): String {
        return if (status == 1) {
            "游戏中"
        } else {
            "在线"
        }
    }
}
