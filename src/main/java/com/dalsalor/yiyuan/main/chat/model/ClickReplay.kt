/*
 * Builds the reply draft for a tapped message. It fills a ReplayBean with the sender's nick,
 * avatar id, content and reply ids, and shows a preview line through the model's
 * appendReplyPreview. It then publishes the bean to the view model. Text, image and
 * custom-attachment messages are handled; any other type returns early and leaves replayBean and
 * the panel state untouched. The nick fallback awaits user info, which is why this is a suspend
 * function.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils

import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.helper.MessageSenderHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.utils.StringUtils
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.norteria.kapaiougdt00.R

suspend fun clickReplay(
    message: IMMessage,
    replyMessageType: Int,
    model: ChartInputModel,
    clickReplyEnter: Boolean,
    replayImgUrl: String,
) {
    val attachment = message.attachment
    val obj = com.dalsalor.yiyuan.bean.chart.ReplayBean()
    // Computed up front but used only in the custom-attachment branch, where it decides whether
    // the preview starts with the nick.
    val shouldSuffixCiteIcon2 =
        model.controlTopicCiteIconVisibility(
            replyMessageType,
            message
        )
    //获取发送者昵称
    val nick = MessageSenderHelper.getSenderNick(message)
    // A full-width colon is appended so the nick can be joined straight onto the preview text. If
    // the local nick is empty, the awaited user info is used instead; if that is null too,
    // nickName is never assigned here.
    if (!StringUtils.isEmpty(nick)) {
        obj.nickName = "$nick："
    } else {
        val userInfo = ReceiverUtil.instance.awaitUserInfo(message.fromAccount) as NimUserInfo?
        if (userInfo != null) {
            obj.nickName = "${userInfo.name}："
        }

    }
    //头像
    obj.id = message.fromAccount
    obj.replayImgIcon = replayImgUrl
    // 拷贝信息
    if (message.msgType == MsgTypeEnum.text) {
        val spannableStringBuilder =
            SpannableStringBuilder()
        // The preview gets the nick plus the content with emoji spans applied, while txtContent
        // keeps only the raw message content.
        spannableStringBuilder.append(obj.nickName)
            .append(EmojiReplaceUtil.applyEmojiSpans(SpannableString(message.content)))
        model.appendReplyPreview(spannableStringBuilder)
        obj.txtContent = message.content
    } else if (message.msgType == MsgTypeEnum.image) {
        if (message.attachment is ImageAttachment) {
            obj.imgContent = (message.attachment as ImageAttachment).thumbUrl
            val url =
                (message.attachment as ImageAttachment).url
            // Falls back to the thumbnail when the full image url is empty, so the detail view
            // still has something to open.
            obj.imgDetailUrl = if (TextUtils.isEmpty(url)) obj.imgContent else url
            val spannableStringBuilder =
                SpannableStringBuilder()
            spannableStringBuilder.append(obj.nickName).append(model.chatFragment.getString(R.string.string_img_link_tip))
            model.appendReplyPreview(
                spannableStringBuilder
            )
        }
    } else if (ReceiverUtil.instance.isCustomAttachment(message)) {

        // Starts as the generic link tip. Link and wiki attachments replace it with their title.
        var content = model.chatFragment.getString(R.string.string_link_tip)
        if (message.attachment is LinkAttachment) {
            content = "${(message.attachment as LinkAttachment).title}"
            obj.linkUrl = (message.attachment as LinkAttachment).link
        } else if (message.attachment is WikiAttachment) {
            content = "${(message.attachment as WikiAttachment).title}"
            obj.linkUrl = (message.attachment as WikiAttachment).link
        } else if (attachment is CommunityAttachment) {
            if ((attachment as CommunityAttachment).voteInfo != null) {
                model.chatFragment.getString(R.string.string_voteInfo_link_tip)
            }
            // The fallback order is title, then desc, then a tip string: the image tip when
            // linkMsgType is 1, otherwise the link tip.
            content = if (StringUtils.isNotEmpty((attachment as CommunityAttachment).title)) {
                (attachment as CommunityAttachment).title ?: ""
            } else if (StringUtils.isNotEmpty((attachment as CommunityAttachment).desc)) {
                (attachment as CommunityAttachment).desc ?: ""
            } else {
                if ((attachment as CommunityAttachment).linkMsgType == 1) {
                    model.chatFragment.getString(R.string.string_img_link_tip)
                } else {
                    model.chatFragment.getString(R.string.string_link_tip)
                }
            }
        }
        // 预览可带昵称前缀，保存的内容不带
        val preview = if (shouldSuffixCiteIcon2) obj.nickName + content else content

        model.appendReplyPreview(preview)
        // Truncation happens after the preview is shown, so the preview keeps the full text. For
        // example, a 75-character title is shown whole but stored as its first 60 characters.
        if (content.length > 60) {
            content = content.subSequence(0, 60).toString()
        }
        obj.txtContent = content
    } else {
        return
    }

    //按回复的消息类型设置消息id
    if (replyMessageType == 1) {
        if (attachment is CommunityAttachment) {
            obj.replayMessageId = (attachment as? CommunityAttachment)?.id ?: ""
            when ((attachment as? CommunityAttachment)?.state) {

                // For state 10, the topic id comes from extField and the server id becomes the
                // local id.
                10 -> {
                    obj.replayTopicMessageId = (attachment as CommunityAttachment).extField ?: ""
                    obj.localMessageId = "${message.serverId}"
                }
                // For state 11, the topic id is hotTopicMessageId and the local id is cleared.
                11 -> {
                    obj.replayTopicMessageId = (attachment as CommunityAttachment).hotTopicMessageId ?: ""
                    obj.localMessageId = ""
                }
                else -> {
                    obj.replayTopicMessageId = "${message.serverId}"
                    obj.localMessageId = ""
                }
            }
        }
    } else {
        // Every other reply type points at the message itself: its server id plus the session it
        // belongs to.
        obj.replayMessageId = "${message.serverId}"
        obj.localMessageId = message.sessionId
    }
    obj.replayMessageType = replyMessageType
    // The bean is published only after every field is filled, so observers never see a partial
    // reply.
    model.viewModel.replayBean.set(obj)
    val value = model.viewModel.panelVisible.get()
    // A null value counts as hidden. An already visible panel is never changed here; otherwise the
    // panel follows clickReplyEnter.
    if (value == null || !value) {
        model.viewModel.panelVisible.set(clickReplyEnter)
    }
}
