/*
 * Posts an emoji reply for a chat message through NimEmojiReplyManager and shows the server's
 * message as a toast. On success it refreshes that message's reply list from the server. The click
 * is reported through GGSMD.reportEmojiClick whatever the result.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.StringUtils
import com.netease.nimlib.sdk.msg.model.IMMessage

suspend fun clickEmojiReply(message: IMMessage, item: ReplyOfMessageList) {

    val remote = NimEmojiReplyManager.instance.postReplyEmoji(
        NimManager.getInstance().getRoomId(),
        message.uuid, item.emojiCommonId,
        item.emojiCommonLabel,
        NimManager.getInstance().account?.let {
            // The current account's team alias is sent; with no account, an empty string is sent
            // instead.
            ReceiverUtil.getInstance().getTeamAlias(it)
        } ?: "",
        message.fromAccount
    )

    if (remote.isSuccess) {
        // On success the toast appears only if the message has text; on failure it is shown
        // without that check.
        if (StringUtils.hasText(remote.message)) {
            StringExt.showToast(remote.message)
        }
        NimEmojiReplyManager.instance.refreshEmojiReplyMessageByRemote(message.uuid)
    } else {
        StringExt.showToast(remote.message)
    }


    // This runs after both branches, so failed posts are reported too.
    GGSMD.reportEmojiClick(
        NimManager.getInstance().getRoomName(),
        NimManager.getInstance().getRoomId(), item.emojiCommonId.toString(), message.uuid
    )
}
