/*
 * Works like the bean observer but on a flow of pairs: each emission, whatever it holds, tells the
 * dialog its reply data changed.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 观察成对的回复数据更新
 */
suspend fun CommunityReplyDetailDialog.observeReplyPairs(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    collector: Flow<Pair<*, *>>
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        collector.collectLatest {
            // The pair's contents are never read.
            CommunityReplyDetailDialog.onReplyDataChanged(this@observeReplyPairs)
        }
    }
}
