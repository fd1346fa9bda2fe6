/*
 * Collects a reply flow, passing each emitted reply bean to one ReplyDismissHandler that notifies
 * and dismisses the dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** CommunityRewardDialog 回复成功关闭的收集器。 */
class ReplyDismissCollector(private val dialog: CommunityRewardDialog) {
    suspend fun collect(flow: Flow<CommunityDetailReplyBean>) {
        val handler = ReplyDismissHandler(dialog)
        // Suspends until the flow completes.
        flow.collect { handler.handle(it) }
    }
}
