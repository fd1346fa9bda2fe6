/*
 * Collects a flow of string-keyed maps and hands each emitted map to the activity's naming dialog.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集 [flow]，每次发射的 Map 都交给 [activity] 处理
 */
suspend fun CoroutineScope.collectApplyNoticeAtStartedBlock(flow: Flow<Map<String, Any?>>, activity: WelfareApplyActivity) {
    // collectLatest cancels an unfinished handler when a newer map arrives.
    flow.collectLatest {
        collectApplyNoticeAtStartedCollector(activity, it)
    }
}
