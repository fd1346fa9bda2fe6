/*
 * Refreshes message-list request details for roomTid with the codes 11 and 12, then reports the
 * visible items.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.utils.extension.ViewExt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun ChatRoomFragment.refreshEnterRoomItems() {
    //等待适配器就绪，延时后在主线程刷新进房消息
    val adapter = mBinding.messageListView.adapter ?: ViewExt.awaitAdapter(mBinding.messageListView)
    delay(500L)
    withContext(Dispatchers.Main) {
        (adapter as MessageAdapter).refreshRequestDetails(roomTid, mBinding.messageListView, listOf(11, 12))
        adapter.reportVisibleItems()
    }
}
