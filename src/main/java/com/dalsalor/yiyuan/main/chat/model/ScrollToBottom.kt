/*
 * Scrolls the message list to its last item, then keeps retrying every 300 ms until the list can
 * no longer scroll down.
 */
package com.dalsalor.yiyuan.main.chat.model

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

//接收者模型

//滚动到底部
suspend fun ChartReceiverModel.scrollToBottom(screenInfo: RecyclerView.LayoutManager) {
    (screenInfo as LinearLayoutManager).scrollToPositionWithOffset(
        msgAdapter.itemCount - 1, Int.MIN_VALUE
    )
    delay(300)

    // The retry loop covers items that grow after the first scroll, so one jump may stop short of
    // the bottom.
    while (messageList.canScrollVertically(1)){
        screenInfo.scrollToPosition(msgAdapter.itemCount-1)
        delay(300)
    }
}
