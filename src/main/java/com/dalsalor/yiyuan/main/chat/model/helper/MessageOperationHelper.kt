/*
 * Decides which long-press operations a chat message offers and shows the panel for them.
 * buildOperationBean collects flags from the message, the member's team role and mute state into a
 * MoreOperationBean, using isOperationAllowed, isRecallable and the private isLinkMessage for some
 * of them. showMoreOperation builds that bean and a PostReplyEmojiBean, then passes both to
 * ReplyEmojiPopupManager, anchored on a view chosen by the holder's binding type. popupWindow is
 * the only state kept between calls, and dismiss clears it.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

import android.widget.PopupWindow
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.model.MessageActions
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.ReplyEmojiPopupManager
import com.dalsalor.yiyuan.utils.StringUtils
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import u3.MessageService

object MessageOperationHelper {

    //当前显示的操作面板
    private var popupWindow: PopupWindow? = null

    /**
     * 消息是否支持撤回和复制
     */
    fun isOperationAllowed(message: IMMessage): Boolean {
        //问答消息不支持复制操作
        if (QuestionHelper.instance.isQuestionMessage(message)){
            return false
        }
        var result = false
        if (message.msgType == MsgTypeEnum.text || message.msgType == MsgTypeEnum.image || ReceiverUtil.instance.isCustomAttachment(message)) {
            result = true
        }

        //特殊游戏信息消息
        if (message.attachment is GameInfoAttachment) {
            result = false
        }

        return result
    }

    /**
     * 消息是否在限定时间内可撤回
     */
    fun isRecallable(message: IMMessage): Boolean {
        val now = System.currentTimeMillis()
        // Only outgoing messages within 120000 ms (two minutes) of their timestamp qualify; one
        // sent 90 s ago gives 90000 <= 120000, so true, while one sent 121 s ago gives false.
        return message.direct == MsgDirectionEnum.Out && now - message.time <= 120000L
    }

    /**
     * 显示更多的操作面板（撤回与复制）
     */
    fun showMoreOperation(
        repository: MessageService?,
        message: IMMessage,
        holder: MessageBaseViewHolder<*>,
        tid: String,
        roomId: String,
        accId: String,
        roomName: String,
        click: MessageActions
    ) {
        val moreOperationBean = buildOperationBean(repository, message, tid, accId)
        // The current account's team alias becomes the nickname; with no logged-in account or no
        // alias it falls back to an empty string.
        val teamAlias = NimManager.getInstance().account?.run {
            ReceiverUtil.instance.getTeamAlias(this) ?: ""
        } ?: ""
        val bean = PostReplyEmojiBean(
            roomId,
            messageId = MessageSenderHelper.getMessageId(message),
            nickname = teamAlias,
            speakAccId = message.fromAccount,
            roomName = roomName)
        holder.binding?.run {
            // Left bindings anchor on contentLayout with true, right bindings on
            // contentInnerLayout with false; any other binding, or a null binding, shows nothing.
            when (this) {
                is NimItemUserinfoLeftBinding ->{
                    ReplyEmojiPopupManager.getInstance().showReplyEmoji(moreOperationBean, bean,
                        this.contentLayout,true, click)
                }
                is NimItemUserinfoRightBinding ->{
                    ReplyEmojiPopupManager.getInstance().showReplyEmoji(moreOperationBean, bean,
                        this.contentInnerLayout,false, click)
                }
                else -> {}
            }
        }
    }

    /**
     * 消息是否是文本、图片或带链接的自定义消息
     */
    private fun isLinkMessage(message: IMMessage): Boolean {
        var result = false

        // Plain text and image messages count as link messages without any URL check.
        if (message.msgType == MsgTypeEnum.text || message.msgType == MsgTypeEnum.image) {
            result = true
        } else if (ReceiverUtil.instance.isCustomAttachment(message)) {

            var url1 : String? = ""
            val attachment = message.attachment
            if(attachment is LinkAttachment) {
                url1 = attachment.link
            }else if(attachment is EmojiImgAttachment) {
                url1 = attachment.data?.url
            }else if (attachment is CommunityAttachment){
                // A community attachment with state 12 drops its link, so only other states can
                // pass the URL test.
                url1 = when(attachment.state){
                    12 -> null
                    else -> attachment.link
                }
            }

            if (StringUtils.isUrl(url1)) {
                result = true
            }
        }

        return result
    }

    /**
     * 构建MessageOperationBean
     */
    fun buildOperationBean(
        imMsg: MessageService?,
        message: IMMessage,
        tid: String,
        accId: String
    ): MoreOperationBean {
        // Either Owner or Manager sets this flag; a member lookup that returns null gives false.
        val isOwner = ReceiverUtil.instance.getTeamMember(tid, accId, message.sessionType.value)
            ?.let { it.type == TeamMemberType.Owner || it.type == TeamMemberType.Manager } ?: false
        val isRecallable = isRecallable(message)
        val isOperationAllowed = isOperationAllowed(message)
        val isText = message.msgType == MsgTypeEnum.text
        //是否是发送消息
        val isOut = message.direct == MsgDirectionEnum.Out
        // Outgoing messages count as images only with an ImageAttachment; incoming ones also
        // accept EmojiImgAttachment.
        val isImageMsg = if (isOut){
            message.attachment is ImageAttachment
        }else {
            message.attachment is EmojiImgAttachment || message.attachment is ImageAttachment
        }
        //是否是群聊
        val isGroupChat = message.sessionType == SessionTypeEnum.Team
        //是否禁言
        val isMuted = ReceiverUtil.instance.isMemberMuted(imMsg, tid, message.fromAccount)
        //是否是分享链接消息
        val isLinkMsg = isOut != true && isLinkMessage(message)

        //删除对全部消息可见
        val canDelete = true

        // Arguments are positional, so their order must match the MoreOperationBean constructor.
        return MoreOperationBean(isOwner, isText, isRecallable, isOut, isOperationAllowed, isImageMsg, isGroupChat, isMuted, isLinkMsg ,canDelete)
    }

    /**
     * 是否是一个收到并且是问题的消息
     */
    fun isIncomingQuestion(message: IMMessage):Boolean{
        // True only for incoming messages that QuestionHelper marks as questions; outgoing
        // questions give false.
        return message.direct == MsgDirectionEnum.In &&   QuestionHelper.instance.isQuestionMessage(message)
    }


    fun dismiss() {
        // Setting the field to null after dismissing makes repeated calls do nothing.
        popupWindow?.dismiss()
        popupWindow = null
    }
}
