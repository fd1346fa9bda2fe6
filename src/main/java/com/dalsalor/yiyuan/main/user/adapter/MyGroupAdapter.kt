/*
 * Binds each group-conversation row of the list. bindItem fills the message summary first, then
 * picks and shows a tip title, then attaches the click handler, and last puts the item on the
 * binding. resolveTipsType returns the tip it chose, and the click handler keeps that value so the
 * analytics event reports the tip that was shown. On click, the handler clears the title, marks @
 * messages as looked if a tip was visible, reports analytics read from the team's JSON extension,
 * and opens the group through NimEnterHelper. buildSummaryText turns the recent contact's
 * attachment into a one-line preview and prefixes the sender's name for messages from others.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.chart.RoomBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.databinding.NimGroupItemBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NewAitMessageManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * activity supplies string resources, the lifecycleScope that runs the notification query, and the
 * context handed to NimEnterHelper.
 */
class MyGroupAdapter(val activity: AppCompatActivity, dataArray: ArrayList<GroupItemBean>) :
    MVVMBaseQuickAdapter<GroupItemBean, MVVMBaseViewHolder<NimGroupItemBinding>>(dataArray) {
    /**
     * NONE clears the title, while AIT and EMOJI set it; the value also picks the analytics code 2
     * or 4 in updateUnreadCount.
     */
    enum class TipsType {
        NONE, AIT, EMOJI
    }

    /**
     * attachToParent is false because the list attaches the row view itself.
     */
    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return NimGroupItemBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
    }

    /**
     * resolveTipsType must run before bindClickListener so that the listener captures the tip
     * computed in this bind and not in an earlier one.
     */
    override fun bindItem(holder: MVVMBaseViewHolder<NimGroupItemBinding>, item: GroupItemBean) {
        bindContent(item, holder)
        val type = resolveTipsType(item, holder)
        bindClickListener(item, holder, type)
        holder.binding.item = item
    }

    /**
     * The listener is replaced on every bind, so a recycled holder always reports its current item
     * and tips type.
     */
    private fun bindClickListener(
        item: GroupItemBean,
        holder: MVVMBaseViewHolder<NimGroupItemBinding>,
        tipsType: TipsType
    ) {
        holder.itemView.setOnClickListener { view: View ->
            VdsAgent.lambdaOnClick(view)
            // A non-empty title means a tip was visible, and only then are the recent contact's @
            // messages marked as looked.
            if (!TextUtils.isEmpty(holder.binding.getTitle())) {
                AitManager.markMessageLooked(item.recentContact)
            }
            // Clearing the title right away makes the row drop the tip before the next bind runs.
            holder.binding.setTitle("")
            updateUnreadCount(item, tipsType)
            // The team id is passed with -1, 0 and source OTHER to JumpEnterBean.createForTid.
            NimEnterHelper.openGamersCircle(
                activity,
                JumpEnterBean.createForTid(
                    item.team.id,
                    -1,
                    0,
                    NimEnterSourceType.OTHER
                )
            )
        }
    }

    /**
     * 展示会话最近一条消息的摘要：
     *
     * 1. 通知和提示会话在协程中查询最近一条消息，tip 类型直接取其内容，其余可识别的消息通过 ReceiverUtil 解析
     * 2. 其余会话查询最近一条消息，可识别的消息生成摘要，否则显示"发送者：未知类型"占位文案
     * 3. 文本消息替换其中的 emoji
     */
    private fun bindContent(item: GroupItemBean, holder: MVVMBaseViewHolder<NimGroupItemBinding>) {
        // A row without a recent contact keeps the content and text the binding already holds.
        item.recentContact ?: return
        var content = holder.binding.content
        when {
            // Notification and tip rows run their message query in the activity's lifecycleScope,
            // while the other branch queries directly on the calling thread.
            item.isNotification || item.isTip -> {
                activity.lifecycleScope.launch {
                    val message = NimManager.getInstance().queryMessageByUuid(
                        item.recentContact!!.sessionType.value, item.recentContact!!.recentMessageId
                    ) ?: return@launch

                    if (message.msgType == MsgTypeEnum.tip) {
                        content = message.content
                    } else if (ReceiverUtil.instance.isVisibleMessage(message)) {
                        val tmp = ReceiverUtil.instance.getNotificationContent(message)
                        if (!TextUtils.isEmpty(tmp)) {
                            content = tmp
                        }
                    }
                }
            }
            else -> {
                // 查询最近一条消息，无法识别的类型显示占位文案

                val message = NimManager.getInstance().queryMessageByUuid(
                    item.recentContact!!.sessionType.value, item.recentContact!!.recentMessageId
                ) ?: return

                // A recognised message gets its summary from the recent contact's attachment. Any
                // other message gets the sender nick plus the undefined-type string, joined by a
                // full-width colon.
                content = if (ReceiverUtil.instance.isVisibleMessage(message)) {
                    buildSummaryText(item)
                } else {
                    "${item.recentContact!!.fromNick}：${activity.getString(R.string.string_undef_type)}"
                }
            }
        }

        holder.binding.content = content

        // Emoji spans are applied only when the recent contact's type is text; other types show
        // only the content set through the binding.
        if((item.recentContact?.msgType ?: null) == MsgTypeEnum.text){
            holder.binding.tvContent.setText(
                EmojiReplaceUtil.applyEmojiSpans(SpannableString(content))
            )
        }
    }

    private fun resolveTipsType(
        item: GroupItemBean,
        holder: MVVMBaseViewHolder<NimGroupItemBinding>
    ): TipsType {
        // With no logged-in account the method returns NONE before the title step, so the title is
        // left as it was.
        if (TextUtils.isEmpty(NimManager.getInstance().account)) {
            return TipsType.NONE
        }

        val emoReply: EmoReplyNoticeInfo? = item.emoReply
        // The cached @ message is looked up by contactId and is null when the row has no recent
        // contact.
        val aitMessage: IMMessage? = item.recentContact?.let {
            NewAitMessageManager.getCachedAitMessage(it.contactId)
        }

        val neededShowType: TipsType
        // Decides which tip to show. An emoji reply alone always gives EMOJI. An @ message alone
        // gives AIT only while AitManager.hasLookStatus is false. When both exist and hasLookStatus is true,
        // EMOJI is shown.
        if (emoReply == null && aitMessage == null) {
            neededShowType = TipsType.NONE
        } else if (emoReply != null && aitMessage != null) {
            if (!AitManager.hasLookStatus(aitMessage)) {
                // Both an emoji reply and an @ mention exist and the mention is not yet marked by
                // AitManager.hasLookStatus, so the newer one wins. The message time is in milliseconds
                // and is divided by 1000 to compare with replyTime; for example 1700000000123 ms
                // becomes 1700000000, and a replyTime above that shows the emoji tip.
                val aitTimeMills = aitMessage.time / 1000
                neededShowType =
                    if (aitTimeMills < emoReply.replyTime) TipsType.EMOJI else TipsType.AIT
            } else {
                neededShowType = TipsType.EMOJI
            }
        } else if (emoReply != null) {
            neededShowType = TipsType.EMOJI
        } else if (aitMessage != null && !AitManager.hasLookStatus(aitMessage)) {
            neededShowType = TipsType.AIT
        } else {
            neededShowType = TipsType.NONE
        }

        when (neededShowType) {
            TipsType.NONE -> {
                holder.binding.setTitle("")
            }

            TipsType.AIT -> {
                holder.binding.setTitle("[有人@我]")
            }

            TipsType.EMOJI -> {
                if (null != emoReply) {
                    // The emoji's common name goes through EmojiReplaceUtil.replaceEmojiInView
                    // with the title view and is wrapped between "[" and "表情回复]".
                    holder.binding.setTitle(
                        SpannableStringBuilder()
                            .append("[")
                            .append(
                                EmojiReplaceUtil.replaceEmojiInView(
                                    holder.binding.title,
                                    SpannableString(emoReply.emojiCommonName)
                                )
                            )
                            .append("表情回复]"))
                }
            }
        }

        return neededShowType
    }

    /**
     * Returns an empty string when there is no account. Otherwise the summary comes from the
     * attachment type, and a sender prefix is added only for messages from another account and
     * only when that prefix is non-null.
     */
    private fun buildSummaryText(item: GroupItemBean): String {
        var summary: String = ""

        val account = NimManager.getInstance().account
        if (account != null) {
            // 获取消息的附加信息
            val attachment = item.recentContact!!.attachment
            when (attachment) {
                is LinkAttachment -> {
                    // 普通链接消息
                    summary = activity.getString(R.string.nim_link_des) + (attachment.title ?: "")
                }

                is WikiAttachment -> {
                    // 普通wiki链接消息
                    summary = activity.getString(R.string.nim_link_des) + (attachment.title ?: "")
                }

                is RedPacketAttachment -> {
                    // Your own red packets show "我" and others show fromNick, or an empty string
                    // if fromNick is missing.
                    val nickName: String = if (item.recentContact?.fromAccount == account) {
                        "我"
                    } else {
                        item.recentContact?.fromNick ?: ""
                    }
                    val reClanVipAttachment = attachment.data

                    // Only redPackStateType 1 counts as received. Any other state, or null data,
                    // appends "预告", so a packet in state 0 from nick reads "[红包]nick发了一个红包预告".
                    val hasGet: Boolean = if (reClanVipAttachment != null) {
                        reClanVipAttachment.redPackStateType == 1
                    } else {
                        false
                    }
                    val getType = if (hasGet) {
                        ""
                    } else {
                        "预告"
                    }
                    summary = "[红包]" + nickName + "发了一个红包" + getType
                }

                is RedEnvelopeMsgAttachment -> {
                    // The branches are checked in order. Because the receiver check comes first, a
                    // packet you sent and claimed yourself gives the self text and never reaches
                    // the sender branch. Here the current account comes from ReceiverUtil, not
                    // from NimManager.
                    val tempContent = when {
                        // 如果我是领取者
                        attachment.receiverAccount == ReceiverUtil.instance.currentAccount -> {
                            val prefix = if (attachment.receiverAccount == attachment.senderAccount) {
                                // 自己领取自己的红包
                                "你领取了自己发的红包"
                            }else {
                                // 领取别人的红包
                                "你领取了${attachment.senderName}的红包"
                            }
                            prefix
                        }

                        // 我是发送者
                        attachment.senderAccount == ReceiverUtil.instance.currentAccount -> {
                            val prefix = "领取了你的红包"
                            "${attachment.receiverName}${prefix}"
                        }

                        else -> {
                            "${attachment.receiverName}领取了${attachment.senderName}的红包"
                        }
                    }
                    summary = "[红包]$tempContent"
                }

                is WikiIndividualAttachment -> {
                    // 个人wiki消息
                    summary =
                        activity.getString(R.string.nim_link_des) + (attachment.wikiData?.title
                            ?: "")
                }

                is CommunityAttachment -> {
                    // 社区内转发的链接
                    if (attachment.state == 11) {
                        // State 11 uses the attachment's own title here and hotTopicShareNickName
                        // as the prefix below. Other states use the contact's content and fromNick
                        // instead.
                        summary = attachment.title ?: ""
                    } else {
                        summary = item.recentContact?.content ?: ""
                    }
                }

                else -> {
                    // 其余类型
                    summary = item.recentContact!!.content
                }
            }


            // A message from another account with summary "hi" and fromNick "nick" becomes
            // "nick：hi", while your own messages get no prefix.
            if (item.recentContact!!.fromAccount != account) {
                var prefix: String? = null
                if (attachment is WikiIndividualAttachment) {
                    prefix = attachment.wikiData?.sendUserNickname
                } else if (attachment is CommunityAttachment) {
                    prefix = if (attachment.state == 11) {
                        attachment.hotTopicShareNickName
                    } else {
                        item.recentContact?.fromNick
                    }
                } else {
                    prefix = item.recentContact?.fromNick
                }
                if (prefix != null) {
                    summary = prefix + "：" + summary
                }
            }
        }

        return summary
    }


    private fun updateUnreadCount(item: GroupItemBean, tipsType: TipsType) {
        // Without an extension JSON no analytics event is sent.
        if (TextUtils.isEmpty(item.team.getExtension)) {
            return
        }
        val gson = GsonUtils
        // The extension is parsed as RoomBean, and a null result or a missing roomid also stops
        // reporting.
        val extInfo: RoomBean? = gson.fromJson(item.team.getExtension, RoomBean::class.java)

        if (null != extInfo) {
            val roomId: String = extInfo.roomid ?: return

            // Builds the comma-joined codes of the tips present, in a fixed order: 3 for showTips, 1 for unread
            // outside do-not-disturb, then 2 for AIT or 4 for EMOJI.
            val tipList = listOfNotNull(if (item.showTips) 3 else null,
                if (item.showUnread() && !item.isDND) 1 else null,
                when (tipsType) {
                    TipsType.AIT -> 2
                    TipsType.EMOJI -> 4
                    else -> null
                }).joinToString (",")
            // For example, showTips true, unread outside do-not-disturb and EMOJI give tipList
            // "3,1,4". The status is 1 when the unread count is positive and 2 otherwise, and it
            // is sent with that count.
            val unreadCount = item.recentContact?.let { contact ->
                AnalyticsEvents.reportImListDetailsClick(
                    item.team.name, roomId,
                    if(contact.unreadCount > 0) 1 else 2,
                    contact.unreadCount,
                    tipList
                )
            }
            // When the row has no recent contact, the let block is skipped and this call reports
            // status 2 with count 0.
            unreadCount ?: AnalyticsEvents.reportImListDetailsClick(
                item.team.name, roomId,
                2,
                0,
                tipList
            )
        }
    }
}
