/*
 * Builds a serializable pair of a team member's role and, only for managers, a manager type parsed
 * from the member's extension; every other role gets a null managerType.
 */
package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.nim.group.GroupMember
import com.netease.nimlib.sdk.team.constant.TeamMemberType

import java.io.Serializable

/**
 * 群成员扩展信息
 */
data class TeamMemberExtension(
    val roleType: TeamMemberType,
    val managerType: ManagerType?,
) : Serializable {
    companion object {
        fun create(member: GroupMember): TeamMemberExtension {
            val managerType =
                if (member.type == TeamMemberType.Manager) ManagerType.parseManagerType(
                    member.extension
                )
                else null
            return TeamMemberExtension(member.type, managerType)
        }
    }
}
