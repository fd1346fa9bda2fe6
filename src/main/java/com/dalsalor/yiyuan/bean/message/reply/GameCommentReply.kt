/*
 * Holds a reply to a game comment; every field defaults to an empty string, and only type is
 * declared non-null.
 */
package com.dalsalor.yiyuan.bean.message.reply

data class GameCommentReply(
    val objType: String? = "",
    val objId: String? = "",
    val replyNickname: String? = "",
    val relaCommentid: String? = "",
    val relaReplyCommentid: String? = "",
    /** reply用于判断这个用户回复的是游戏还是大v对其的回复  */
    val type: String = "") {
}
