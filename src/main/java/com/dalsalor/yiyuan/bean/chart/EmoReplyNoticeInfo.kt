/*
 * Emoji reply notice record whose fields all default to empty or zero, allowing a no-argument
 * build.
 */
package com.dalsalor.yiyuan.bean.chart

data class EmoReplyNoticeInfo(
    //表情Id
    var emojiCommonId: String = "",
    //表情名称
    var emojiCommonName: String = "",
    // 房间号
    var roomId: String = "",
    var tid: String = "",
    //消息ID
    var messageId: String = "",
    //时间
    var replyTime: Long = 0,
)
