package com.dalsalor.yiyuan.bean.ggsm

/**
 * Every field defaults to an empty string or 0, so a missing value never comes back null.
 */
data class NimGameShareInfo(
    var imName: String = "", //	聊天对象用户名
    var im_ID: String = "", //	聊天对象用户ID
    var yunxinMessageID: String = "", //	消息id
    var senderACCID: String = "", //	发送者账号ID
    var senderNickname: String = "", //	发送者昵称
    var url: String = "",  //	游戏url
    var shareContent: String = "",	//分享内容
    var shareContentType:Int = 0, //分享内容类型
)
