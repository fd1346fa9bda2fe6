/*
 * Collects any flow and shows the activity's validate-config dialog once per emission, ignoring
 * the emitted value.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集 [flow]，每次发射都交给 [activity] 处理
 */
suspend fun CoroutineScope.collectAppliedTodayAtStartedBlock(flow: Flow<*>, activity: WelfareApplyActivity) {
    // With collectLatest, a newer emission cancels a handler still running.
    flow.collectLatest {
        collectAppliedTodayAtStartedCollector(activity)
    }
}
