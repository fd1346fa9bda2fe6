/*
 * Holds one replying user's id, nickname, account id and reply time.
 */
package com.dalsalor.yiyuan.bean.chart

data class ReplyOfEmojiUserList(
    var userId: Int = 0,
    var nickname: String = "",
    var userAccId: String = "",
    var replyTime: Long = 0,
)
