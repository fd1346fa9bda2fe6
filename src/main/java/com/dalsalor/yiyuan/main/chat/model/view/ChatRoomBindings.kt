/*
 * Offers an accessor that Java can call as a static method, via @JvmStatic on the companion
 * object, whose declared result is the chat room screen's layout binding.
 */
package com.dalsalor.yiyuan.main.chat.model.view

import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding

class ChatRoomBindings {
    companion object {
        // 调用时总是抛出NullPointerException
        @JvmStatic
        fun getChatRoomBinding(chatRoomBindings: ChatRoomBindings): ActNimChartRoomV2Binding {
            throw NullPointerException()
        }
    }
}
