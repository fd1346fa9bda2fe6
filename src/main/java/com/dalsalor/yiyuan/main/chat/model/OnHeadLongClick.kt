/*
 * Handles a long press on a sender's avatar. It loads the user's info and reports the press, using
 * the team alias or falling back to the user's name. If a team member record is found, it inserts
 * an @ mention into the input.
 */
package com.dalsalor.yiyuan.main.chat.model

import app.util3.MessageUtil
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R

/**
 * 进入@
 */
internal suspend fun ChartReceiverModel.onHeadLongClick(message: IMMessage) {
    // This is set only after the mention is inserted. A missing user or member leaves it false,
    // which triggers the error toast.
    var isSuccess = false
    ReceiverUtil.instance.awaitUserInfo(message.fromAccount)?.let { u ->
        GGSMD.reportImLongPressAvatarClick(
            currentAccount,
            currentTid,
            message.fromAccount,
            ReceiverUtil.instance.getTeamAlias(u.account)
                ?: u.name
        )
        getMemberInfo(teamId, u)?.let { member ->
            inputModel.onAtMember(member, true)
            isSuccess = true
        }
    }
    if (!isSuccess) {
        MessageUtil.showMessageRes(R.string.string_error_long_click_ait)
    }
}
