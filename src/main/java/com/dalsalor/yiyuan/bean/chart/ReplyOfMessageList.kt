/*
 * Groups the users who replied to a message under one labelled entry, and can join their nicknames
 * into one string.
 */
package com.dalsalor.yiyuan.bean.chart

data class ReplyOfMessageList(
    var emojiCommonId: Int = 0,
    var emojiCommonLabel: String = "",//标签
    var replyOfEmojiUserList: List<ReplyOfEmojiUserList>? = null,//回复当前消息的列表
    var itemType: Int = 0,
    var hasGone: Boolean = false,
) {
    fun getReplyNickNameStr(): String {
        val builder = StringBuilder()
        // A null list gives an empty string. Only names after the first get the 、 separator, so
        // nicknames A and B give "A、B".
        replyOfEmojiUserList?.forEachIndexed { index, bean ->
            if (index == 0)
                builder.append(bean.nickname);
            else
                builder.append("、${bean.nickname}")
        }
        return builder.toString()
    }
}
