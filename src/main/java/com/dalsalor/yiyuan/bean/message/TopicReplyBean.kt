/*
 * Carries a topic reply message's jump data as two groups of mutable strings: ext fields, and ext2
 * fields that add an image and a nickname.
 */
package com.dalsalor.yiyuan.bean.message

/**
 * Every field defaults to an empty string and is declared non-null.
 */
data class TopicReplyBean(
        //消息的跳转数据
        var extUrl: String = "",
        var extId: String = "",
        var extDesc: String = "",
        //跳转的数据
        var extField: String = "",
        var ext2Url: String = "",
        var ext2Id: String = "",
        var ext2Desc: String = "",
        var ext2Field: String = "",
        var ext2Img: String = "",
        var ext2Nickname: String = ""
)
