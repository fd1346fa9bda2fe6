/*
 * Reports a click on an answer message by sending the current account, app key, message uuid,
 * sender account and a display name to the report call.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage

suspend fun reportQuestionClick(message: IMMessage,model: ChartInputModel) {

    val currentUserInfo =
        ReceiverUtil.instance.awaitUserInfo(message.fromAccount)

    // The sender's user info is awaited first, and if it is null no report is sent.
    if (currentUserInfo != null) {
        // Prefer the team alias of the answering account, fall back to its nickname
        GGSMD.reportImAnswerClick(
            ChartInputModel.getUserAccount(model),
            ChartInputModel.getAppKey(model),
            message.uuid,
            message.fromAccount,
            ReceiverUtil.instance.getTeamAlias(message.fromAccount)
                ?: currentUserInfo.name
        )
    }
}
