/*
 * Pairs a message id with a nullable list that has no default, so it must be passed.
 */
package com.dalsalor.yiyuan.bean.chart

data class ReplyEmojiListBean(
    var messageId: String="",
    var replyOfMessageList: List<ReplyOfMessageList>?
)
