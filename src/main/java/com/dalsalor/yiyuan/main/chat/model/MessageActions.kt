package com.dalsalor.yiyuan.main.chat.model

/**
 * Actions offered on a chat message in its long-press menu.
 */
interface MessageActions {
    fun copy()
    fun delete()
    fun onReply()
    fun onKickOut()
    fun onRevoke()
    fun onMute()
    fun onReport()
    fun addImgLib()
}
