package com.dalsalor.yiyuan.main.welfare2.apply

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collect 5: each latest value of [flow] goes to collectStartedItem5
 *
 * @param flow
 * @param activity
 */
internal suspend fun <Type> CoroutineScope.collectStartedFlow5(flow: Flow<Type>, activity: WelfareApplyActivity) {
    // collectLatest cancels the previous collectStartedItem5 call when a new value arrives, so
    // only the newest value finishes.
    flow.collectLatest { value ->
        collectStartedItem5(value, activity)
    }
}
