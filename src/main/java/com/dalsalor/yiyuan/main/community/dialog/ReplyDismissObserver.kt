/*
 * Ties reply collection to a lifecycle: observe passes the given state to yyRepeatOnLifecycle,
 * with a block that builds a fresh ReplyDismissCollector for the dialog and collects the flow.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** CommunityRewardDialog 回复成功关闭观察器。 */
class ReplyDismissObserver(private val dialog: CommunityRewardDialog) {
    suspend fun observe(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<CommunityDetailReplyBean>
    ) {
        owner.lifecycle.yyRepeatOnLifecycle(state) {
            ReplyDismissCollector(dialog).collect(flow)
        }
    }
}
