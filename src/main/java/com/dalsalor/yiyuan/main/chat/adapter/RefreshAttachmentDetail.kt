/*
 * Re-fetches server details for a chat attachment and, when the fetch succeeds, stores them on the
 * attachment and redraws the row at index. Vote, game and red-packet attachments are handled, and
 * other attachment types are left alone. Each branch returns early when its data is missing or
 * needs no refresh.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

suspend fun refreshAttachmentDetail(
    attachment: MsgAttachment,
    adapter: MessageAdapter,
    index: Int,
    imMessage: IMMessage
) {
    when (attachment) {
        is CommunityAttachment -> {
            val voteInfo = attachment.voteInfo ?: return
            val helper = NimVoteHelper.getInstance()
            // A null or unsuccessful result leaves both the attachment and the row untouched.
            helper.getVoteDetail(voteInfo.voteId)?.takeIf { it.isSuccess }?.run {
                // Keep the user's previous selections on the refreshed options
                data.voteOptions.forEachIndexed { i, option ->
                    option.selected = attachment.voteInfo?.voteOptions
                        ?.get(i)?.selected ?: false
                }
                // voteInfo is replaced only after the loop because the loop still reads the old
                // options through attachment.voteInfo.
                attachment.voteInfo = data
                adapter.notifyItemChanged(index)
            }
        }

        is GameInfoAttachment -> {
            // A game that is already marked as reserved is not fetched again.
            if (attachment.gameInfo?.hasReserved() == true) return
            val link = attachment.link ?: return
            val model = NimManager.getInstance().getNimGameInfo(link)
            if (model.isSuccess) {
                attachment.gameInfo = model.getData()
                adapter.notifyItemChanged(index)
            }
        }

        is RedPacketAttachment -> {
            val bean = attachment.data ?: return
            // Only red packets whose redPackStateType is 1 are refreshed.
            if (bean.redPackStateType != 1) return
            val redEnvelopeBean = bean.redEnvelopeBean
            // With an existing envelope, the refresh goes on only when status is 2 and
            // receiveStatus is not 1. For example, status 2 with receiveStatus 0 refreshes, while
            // status 2 with receiveStatus 1 returns. With no envelope, the refresh always goes on.
            if (redEnvelopeBean != null &&
                !((redEnvelopeBean.status == 2) && redEnvelopeBean.receiveStatus != 1)
            ) return
            val model = NimManager.getInstance().getRedPacketInfo(bean)
            if (model != null && model.isSuccess) {
                bean.redEnvelopeBean = model.data
                // The updated attachment is set back on the message before
                // NimManager.updateMessageStatus is called with it.
                imMessage.setAttachment(attachment)
                NimManager.getInstance().updateMessageStatus(imMessage)
                adapter.notifyItemChanged(index)
            }
        }
    }
}
