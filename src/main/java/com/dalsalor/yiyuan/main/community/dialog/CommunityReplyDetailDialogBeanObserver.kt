/*
 * Collects a flow of reply beans inside yyRepeatOnLifecycle for the given state and notifies the
 * dialog on each emission.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 观察回复内容更新
 */
suspend fun CommunityReplyDetailDialog.observeReplyBeans(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    collector: Flow<CommunityDetailReplyBean>
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        collector.collectLatest {
            // The bean itself is unused, and collectLatest cancels an unfinished handler when a
            // newer value arrives.
            CommunityReplyDetailDialog.onReplyDataChanged(this@observeReplyBeans)
        }
    }
}
