/*
 * Turns one received team notification message into the text shown in chat, using the given
 * ReceiverUtil for type tables, user lookups and name formatting. build first rejects anything
 * that is not a notification carrying a NotificationAttachment. It then picks the super-team or
 * normal-team type table and maps the attachment's type to a sentence by its position in that
 * table. It is a suspend function because most branches wait for the sender's user info, so it
 * must run inside a coroutine.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment
import org.simple.eventbus.EventBus
import app.util3.MessageUtil

internal class NotificationContentBuilder(
    private val message: IMMessage,
    private val util: ReceiverUtil,
) {
    /** 生成群通知消息的展示文本, 非通知消息返回 null. */
    suspend fun build(): String? {
        if (message.msgType != MsgTypeEnum.notification) {
            return null
        }
        val attachment = message.attachment
        if (attachment !is NotificationAttachment) {
            return null
        }
        // Both tables feed the same branches below, which match by position, so each table must
        // list its types in the same order. The when reads types[0] upward until one matches, so a
        // table shorter than the position being matched throws IndexOutOfBoundsException.
        val types = if (message.sessionType == SessionTypeEnum.SUPER_TEAM) {
            ReceiverUtil.getSuperTeamNotificationTypes(util)
        } else {
            ReceiverUtil.getTeamNotificationTypes(util)
        }
        // A type absent from the table returns null, not an empty string, so callers can tell
        // unknown types apart from the else branch.
        val index = types.indexOf(attachment.type)
        if (index < 0) {
            return null
        }
        return when (val type = types[index]) {
            // Positions 0, 1 and 5 produce the same welcome text. These member-change branches
            // cast the attachment to MemberChangeAttachment, so an attachment of another subtype
            // throws ClassCastException.
            types[0], types[1] -> {
                val memberChange = message.attachment as MemberChangeAttachment
                val names = util.buildToNames(memberChange.targets)
                "欢迎${names}进群"
            }
            types[2] -> {
                val memberChange = message.attachment as MemberChangeAttachment
                // The lookup may return null, and getDisplayName receives that possibly null user
                // together with the message to pick the sender's name.
                val u = util.awaitUserInfo(message.fromAccount)
                val n = ReceiverUtil.getDisplayName(util, u, message)
                val names = util.buildToNames(memberChange.targets)
                "${n}添加${names}为群${ReceiverUtil.resolveManagerRole(util, message, memberChange.targets)}"
            }
            types[3] -> {
                val memberChange = message.attachment as MemberChangeAttachment
                val u = util.awaitUserInfo(message.fromAccount)
                val n = ReceiverUtil.getDisplayName(util, u, message)
                val names = util.buildToNames(memberChange.targets)
                "${n}把${names}踢出群"
            }
            types[4] -> {
                val memberChange = message.attachment as MemberChangeAttachment
                val u = util.awaitUserInfo(message.fromAccount)
                val n = ReceiverUtil.getDisplayName(util, u, message)
                val names = util.buildToNames(memberChange.targets)
                "${n}把${names}设置为圈主"
            }
            types[5] -> {
                val memberChange = message.attachment as MemberChangeAttachment
                val names = util.buildToNames(memberChange.targets)
                "欢迎${names}进群"
            }
            types[6] -> {
                val memberChange = message.attachment as MemberChangeAttachment
                val u = util.awaitUserInfo(message.fromAccount)
                val n = ReceiverUtil.getDisplayName(util, u, message)
                val names = util.buildToNames(memberChange.targets)
                "${n}移除${names}的${ReceiverUtil.resolveManagerRole(util, message, memberChange.targets)}身份"
            }
            types[7] -> {
                val u = util.awaitUserInfo(message.fromAccount)
                val n = ReceiverUtil.getDisplayName(util, u, message)
                // Besides returning text, this branch shows a message and posts an event tagged
                // nim_leave_room on the default EventBus, so every build call for such a message
                // repeats both side effects.
                MessageUtil.showMessage("${n}解散群")
                EventBus.getDefault().post("", "nim_leave_room")
                "${n}解散了群聊"
            }
            types[8] -> {
                val u = util.awaitUserInfo(message.fromAccount)
                val n = ReceiverUtil.getDisplayName(util, u, message)
                "${n}退出群"
            }
            types[9] -> {
                val m = message.attachment as MuteMemberAttachment
                // The actor label defaults to the administrator wording and becomes the
                // second-person label only when the sender's info is found and its account equals
                // the current user's. A null lookup keeps the default.
                var s = "管理员"
                val u = util.awaitUserInfo(message.fromAccount)
                if (u != null) {
                    if (u.account == util.currentAccount) {
                        s = "你"
                    }
                }
                val names = util.buildToNames(m.targets)
                // isMute alone chooses between the mute and unmute wording for the same target
                // names and actor label.
                if (m.isMute) {
                    "${names}被${s}禁言"
                } else {
                    "${names}被${s}解除禁言"
                }
            }
            types[10] -> {
                val u = message.attachment as UpdateTeamAttachment
                // Team-info updates are worded entirely by buildUpdateTeamContent, which receives
                // the sender's account rather than a resolved user.
                ReceiverUtil.buildUpdateTeamContent(util, message.fromAccount, u)
            }
            else -> ""
        }
    }
}
