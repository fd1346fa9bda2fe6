/*
 * Picks the nickname and id to show for a message. Custom messages whose attachment is a
 * CommunityAttachment with state 11 use its hot-topic share nick and message id, and all other
 * cases use fromNick and uuid.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

object MessageSenderHelper {

    fun getSenderNick(msg: IMMessage): String? {
        val msgNick = if (msg.msgType == MsgTypeEnum.custom) {
            (msg.attachment as? CommunityAttachment)?.let {
                if (it.state == 11) {
                    it.hotTopicShareNickName
                } else {
                    msg.fromNick
                }
            }
        } else {
            null
        } ?: msg.fromNick

        return msgNick
    }

    fun getMessageId(msg: IMMessage): String {
        val msgId = if (msg.msgType == MsgTypeEnum.custom) {
            (msg.attachment as? CommunityAttachment)?.let {
                if (it.state == 11) {
                    it.hotTopicMessageId
                } else {
                    msg.uuid
                }
            }
        } else {
            null
        } ?: msg.uuid

        return msgId
    }
}
