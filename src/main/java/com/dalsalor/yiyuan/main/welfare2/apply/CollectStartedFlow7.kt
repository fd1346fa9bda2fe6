package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyInputBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collect 7: each latest value of [flow] goes to collectStartedItem7
 *
 * @param flow
 * @param activity
 */
internal suspend fun CoroutineScope.collectStartedFlow7(
    flow: Flow<WelfareApplyInputBean>,
    activity: WelfareApplyActivity
) {
    // collectLatest drops handling of an older bean once a newer one arrives, so only the latest
    // images are submitted.
    flow.collectLatest { value ->
        collectStartedItem7(value, activity)
    }
}
