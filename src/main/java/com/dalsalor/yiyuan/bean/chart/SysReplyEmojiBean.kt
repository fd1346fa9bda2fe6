package com.dalsalor.yiyuan.bean.chart

class SysReplyEmojiBean {
    //*  roomId  聊天室id
    //*  messageId  消息id
    //*  replyType  消息类型(统一为4)
    //*  replyOfMessageData  消息体
    //***   emojiCommonId 表情id
    //*** emojiCommonLabel 表情文字描述
    //*** replyOfEmojiUserData  表情回复内容
    var roomId = 0
    /**
     * Nullable fields stay null when the payload omits them.
     */
    var messageId: String? = null
    var replyType = 0
    var replyOfMessageData: ReplyOfMessageDataBean? = null

    /**
     * Holds the emoji reply content carried by a type 4 system message.
     */
    class ReplyOfMessageDataBean {
        var emojiCommonId = 0
        var emojiCommonLabel: String? = null
        var replyOfEmojiUserData: ReplyOfEmojiUserList? = null
    }

}
