/*
 * Scrolls the message list to a message, waits for layout, then highlights it.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.base.BaseExpandFun
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * [滚动到这条消息]
 */
internal suspend fun ChartReceiverModel.scrollToMessage(message: IMMessage) {
    // The scroll target is one past the message's index in items. If the message is absent,
    // indexOf gives -1, so the scroll goes to position 0.
    messageList.smoothScrollToPosition(items.indexOf(message) + 1)
    // The highlight runs only after layout, so the target row is on screen.
    with(BaseExpandFun) { messageList.waitViewLayoutInflate() }
    msgAdapter.highlightMessage(messageList, items.indexOf(message), 1)
}
