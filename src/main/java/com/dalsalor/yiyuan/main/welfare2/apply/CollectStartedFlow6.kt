package com.dalsalor.yiyuan.main.welfare2.apply

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collect 6: each latest value of [flow] goes to collectStartedItem6
 *
 * @param flow
 * @param activity
 */
internal suspend fun CoroutineScope.collectStartedFlow6(
    flow: Flow<String>,
    activity: WelfareApplyActivity
) {
    // A newer string cancels unfinished handling of the older one; only the latest is shown.
    flow.collectLatest { value ->
        collectStartedItem6(value, activity)
    }
}
