/*
 * Holds extra fields: two read-only nullable reward-coin integers, an optional community or game
 * comment reply, and a business type.
 */
package com.dalsalor.yiyuan.bean.message

import com.dalsalor.yiyuan.bean.message.reply.CommunityCommentReply
import com.dalsalor.yiyuan.bean.message.reply.GameCommentReply

class ExtFieldBean {

    val contentIsRewardCoin: Int? = null

    val secondContentIsRewardCoin: Int? = null

    var communityCommentReply: CommunityCommentReply? = null

    var gameCommentReply: GameCommentReply? = null

    /**
     * Stays -1 unless something assigns a type.
     */
    var businessType: Int = -1
}
