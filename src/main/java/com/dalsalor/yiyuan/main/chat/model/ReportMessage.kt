/*
 * Reports a message by extracting a text payload and sending it through the view model with the
 * team, sender, report type and server id. Text messages give their content and images give their
 * URL. Link, community and emoji attachments give their link or URL. Messages with no usable
 * payload are skipped without a request.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.text.TextUtils
import app.util3.MessageUtil
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 举报消息
 * @param type 举报类型
 */
internal suspend fun ChartReceiverModel.reportMessage(message: IMMessage, type: Int) {

    val content = when {
        message.msgType == MsgTypeEnum.text -> message.content
        message.msgType == MsgTypeEnum.image -> {
            val imageAttachment = message.attachment
            if (imageAttachment is ImageAttachment) {
                imageAttachment.url
            } else {
                ""
            }
        }
        // Custom attachments other than link, emoji image or community map to an empty string and
        // are dropped below.
        ReceiverUtil.instance.isCustomAttachment(message) -> {
            val attachment = message.attachment
            when (attachment) {
                is LinkAttachment -> {
                    //链接
                    attachment.link
                }
                is EmojiImgAttachment -> {
                    //大表情
                    attachment.data?.url
                }
                is CommunityAttachment -> {
                    //社区
                    attachment.link
                }
                else -> ""
            }
        }
        else -> ""
    }
    // This covers both null, such as an emoji attachment without data, and empty content. No
    // report is sent.
    if (TextUtils.isEmpty(content)) {
        return
    }
    val result = viewModel.reportUser(
        teamId,
        message.fromAccount,
        type,
        "$content",
        message.serverId
    )
    // A null result shows a fixed system error text, while any returned result shows its own
    // message.
    if (result != null) {
        MessageUtil.showMessage(result.message)
    } else {
        MessageUtil.showMessage("系统错误")
    }
}
