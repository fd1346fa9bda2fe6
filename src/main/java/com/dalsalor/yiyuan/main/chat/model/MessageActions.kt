package com.dalsalor.yiyuan.main.chat.model

/**
 * Actions offered on a chat message, such as in a long-press menu.
 */
interface MessageActions {
    fun copy()
    fun delete()
    fun collect()
    fun select()
    fun forward()
    fun remind()
    fun report()
    fun recall()
}
