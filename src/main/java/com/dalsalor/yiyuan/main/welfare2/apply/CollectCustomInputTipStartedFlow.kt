package com.dalsalor.yiyuan.main.welfare2.apply

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Custom input tip: each latest value of [flow] goes to collectCustomInputTipStartedItem
 *
 * @param flow
 * @param activity
 */
internal suspend fun CoroutineScope.collectCustomInputTipStartedFlow(
    flow: Flow<String>,
    activity: WelfareApplyActivity
) {
    // A newer string cancels unfinished handling of the older one; only the latest is shown.
    flow.collectLatest { value ->
        collectCustomInputTipStartedItem(value, activity)
    }
}
