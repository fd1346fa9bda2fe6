/*
 * Reports a reply click on a chat message through GGSMD.trackImReplyClick once the sender's user
 * info has loaded; nothing is reported when that info is null.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.main.chat.model.helper.MessageSenderHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import im.recommend.GameMessageHelper

suspend fun ChartReceiverModel<GamersCircleFragment>.baseReplyLogic(message: IMMessage, messageType: Int, replayLocation: Int) {
    val userInfo = ReceiverUtil.instance.awaitUserInfo(message.fromAccount)
    userInfo?.let {
        try {
            val attachment = message.attachment
            // messageType 1 counts as an article, giving comment type 2 and the
            // CommunityAttachment id (empty if the attachment is another type); any other type
            // gives comment type 1 and the server id.
            val isArticle = messageType == 1
            val commentType = if (isArticle) 2 else 1
            val infoId = if (isArticle) (attachment as? CommunityAttachment)?.id ?: "" else message.serverId.toString()
            var gameId = 0
            gameId = GameMessageHelper.getGameRecommend(message)?.gameId ?: 0
            // Falls back to NimManager's wiki post game id when the message has no game
            // recommendation or its id is 0.
            if (gameId == 0) {
                gameId = NimManager.getInstance().wikiPostData.gameId
            }
            GGSMD.trackImReplyClick(
                getCurrentAccount(), getCurrentTid(), MessageSenderHelper.getMessageContent(message), message.fromAccount,
                ReceiverUtil.instance.getTeamAlias(message.fromAccount) ?: it.name,
                commentType, infoId, replayLocation, gameId
            )
        } catch (e: Exception) {
            // Exceptions are only printed and do not reach the caller.
            e.printStackTrace()
        }
    }
}
