/*
 * Requests business info for a batch of team messages and hands the result to
 * NotifyMessageManager.handleBusinessInfo. It passes along the range in pair, the adapter's header
 * count and items, and the RecyclerView.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.chat.helper.NimBusinessMsg
import com.dalsalor.yiyuan.manager.NotifyMessageManager
import com.netease.nimlib.sdk.msg.model.IMMessage

suspend fun refreshRequestDetailBusiness(
    mTid: String,
    targetMessages: List<IMMessage>,
    pair: Pair<Int, Int>,
    adapter: MessageAdapter,
    rv: RecyclerView
) {
    val msg = NimBusinessMsg()
    val params = msg.buildRequestParams(mTid, targetMessages)
    val remote = msg.getNimMsgBusinessInfo(params)
    // The header count is read after the network call returns, so it reflects the adapter's state
    // at that moment.
    val headerItemCount = adapter.getHeaderCount()
    val lazyInstance = NotifyMessageManager.instance
    lazyInstance.handleBusinessInfo(
        pair.first, pair.second, headerItemCount,
        adapter.items, remote, rv
    )
}
