/*
 * Sends an IM message through the NIM manager and attaches a callback that handles the outcome. On
 * success it notifies ReceiverUtil observers and tracks the send with the account, team id and any
 * image URL. On failure it shows a mute notice or a coded error, and on exception a system error
 * message.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import app.util3.MessageUtil
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R

/**
 * 发送消息并上报结果
 * @param message 消息
 * @param fragment 聊天页面
 */
suspend fun sendMessageAndReport(message: IMMessage, fragment: ChatRoomFragment) {
    // When sendMessageSuspend returns null, no callback is attached, so none of these handlers
    // runs.
    NimManager.getInstance().sendMessageSuspend(message)?.setCallback(object : RequestCallback<Void> {
        override fun onSuccess(param: Void?) {
            ReceiverUtil.instance.notifyObservers(message)
            // 上报
            val url = when (val attachment = message.attachment) {
                is ImageAttachment -> attachment.url ?: ""
                else -> ""
            }
            GGSMD.trackImageSendSuccess(
                NimManager.getInstance().account,
                NimManager.getInstance().teamId,
                url
            )
        }

        override fun onFailed(code: Int) {
            // currentState is null when there is no enter-room info or tid, and that case falls
            // through to the generic error.
            val currentState = fragment.getEnterRoomInfo()?.tid?.let{
                ReceiverUtil.instance.isTeamMuted(it, fragment.sessionType)}
            if (currentState == true) {//禁言状态
                MessageUtil.showMessage(fragment.getString(R.string.string_group_away_mute))
                return
            }
            // The numeric code is appended to the error text; for example, code 403 shows the
            // string followed by 403.
            MessageUtil.showMessage(fragment.getString(R.string.string_nim_code_error) + code)

        }
        override fun onException(exception: Throwable?) {
            //系统错误提示
            MessageUtil.showMessage(fragment.getString(R.string.string_nim_system_error))
        }
    })
}
