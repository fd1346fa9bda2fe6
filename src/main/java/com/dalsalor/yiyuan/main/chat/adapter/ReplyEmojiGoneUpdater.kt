/*
 * Callback that receives whether reply emojis are hidden and sets the opposite value as hasGone on
 * the first fold item (itemType 1). It records that value under the message's uuid in the
 * adapter's folded-state map. If there is no fold item, nothing changes.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.netease.nimlib.sdk.msg.model.IMMessage

internal class ReplyEmojiGoneUpdater(

    private val totalList: ArrayList<ReplyOfMessageList>, private val adapter: MessageAdapter, private val message: IMMessage
) : (Boolean) -> Unit {
    override fun invoke(isGone: Boolean) {
        // Update the fold item and remember its state for this message
        totalList.firstOrNull { it.itemType == 1 }?.let { foldItem ->
            foldItem.hasGone = !isGone
            adapter.getReplyFoldedState()[message.uuid] = foldItem.hasGone
        }
    }
}
