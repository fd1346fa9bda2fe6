/*
 * Groups room, message and speaker string fields, all defaulting to empty; this class is not
 * Parcelable.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

data class PostReplyEmojiBean(
    var roomId:String = "",
    var messageId:String = "",
    var nickname:String = "",
    var speakAccId:String = "",
    var roomName:String = ""
)
