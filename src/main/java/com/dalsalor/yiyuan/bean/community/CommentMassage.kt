/*
 * Holds a message's text and an integer showRedPoint marker, both defaulted.
 */
package com.dalsalor.yiyuan.bean.community

data class CommentMassage(
    //消息内容
    var massageContent: String = "",
    val showRedPoint: Int = 0
)
