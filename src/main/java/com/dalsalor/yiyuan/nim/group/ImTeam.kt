/*
 * Wraps a NetEase NIM Team or SuperTeam in one data class, so callers can handle ordinary and
 * super groups through a single type. Each companion factory reads every property from the SDK
 * object once, when it runs, and stores the results in plain vals. Later changes to the SDK object
 * therefore do not show up in an existing ImTeam. Only setExtension keeps a link back to the
 * source object.
 */
package com.dalsalor.yiyuan.nim.group

import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team

/**
 * Because this is a data class, the setExtension lambda takes part in equals and hashCode. Two
 * ImTeams built by separate calls from the same SDK team get different lambda instances, so they
 * never compare equal.
 */
data class ImTeam(
    val id: String,
    val name: String?,
    val icon: String?,
    val type: TeamTypeEnum,
    val announcement: String?,
    val introduce: String?,
    val creator: String,
    val getMemberCount: Int,
    val getMemberLimit: Int,
    val getVerifyType: VerifyTypeEnum?,
    val getCreateTime: Long,
    val isMyTeam: Boolean,
    val getExtension: String?,
    val extServer: String?,
    val getMessageNotifyType: TeamMessageNotifyTypeEnum?,
    val getTeamInviteMode: TeamInviteModeEnum?,
    val getTeamBeInviteMode: TeamBeInviteModeEnum?,
    val getTeamUpdateMode: TeamUpdateModeEnum?,
    val getTeamExtensionUpdateMode: TeamExtensionUpdateModeEnum?,
    val isAllMute: Boolean,
    val getMuteMode: TeamAllMuteModeEnum?,
    val setExtension: (String) -> Unit,
    val isSuperGroup: Boolean,
) {
    /**
     * The two factories copy the same fields in the same way and differ only in the source type
     * and the isSuperGroup flag.
     */
    companion object {
        /**
         * Inside with(team), unqualified names such as memberCount resolve to the SuperTeam
         * getters. The setExtension closure captures team, so calling it writes to the SDK object,
         * while getExtension keeps the value read here.
         */
        fun fromSuperTeam(team: SuperTeam): ImTeam = with(team) {
            ImTeam(
                id = id,
                name = name,
                icon = icon,
                type = type,
                announcement = announcement,
                introduce = introduce,
                creator = creator,
                getMemberCount = memberCount,
                getMemberLimit = memberLimit,
                getVerifyType = verifyType,
                getCreateTime = createTime,
                isMyTeam = isMyTeam,
                getExtension = extension,
                extServer = extServer,
                getMessageNotifyType = messageNotifyType,
                getTeamInviteMode = teamInviteMode,
                getTeamBeInviteMode = teamBeInviteMode,
                getTeamUpdateMode = teamUpdateMode,
                getTeamExtensionUpdateMode = teamExtensionUpdateMode,
                isAllMute = isAllMute,
                getMuteMode = muteMode,
                setExtension = { team.setExtension(it) },
                isSuperGroup = true
            )
        }

        /**
         * Same mapping for an ordinary Team. isSuperGroup = false is the only field that records
         * which source produced the instance.
         */
        fun fromTeam(team: Team): ImTeam = with(team) {
            ImTeam(
                id = id,
                name = name,
                icon = icon,
                type = type,
                announcement = announcement,
                introduce = introduce,
                creator = creator,
                getMemberCount = memberCount,
                getMemberLimit = memberLimit,
                getVerifyType = verifyType,
                getCreateTime = createTime,
                isMyTeam = isMyTeam,
                getExtension = extension,
                extServer = extServer,
                getMessageNotifyType = messageNotifyType,
                getTeamInviteMode = teamInviteMode,
                getTeamBeInviteMode = teamBeInviteMode,
                getTeamUpdateMode = teamUpdateMode,
                getTeamExtensionUpdateMode = teamExtensionUpdateMode,
                isAllMute = isAllMute,
                getMuteMode = muteMode,
                setExtension = { team.setExtension(it) },
                isSuperGroup = false
            )
        }
    }
}
