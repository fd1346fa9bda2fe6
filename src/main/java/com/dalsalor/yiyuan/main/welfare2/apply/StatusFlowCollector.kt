/*
 * Forwards every loading status from a flow to a StatusTypeCollector for the activity.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class StatusFlowCollector(
    private val flow: kotlinx.coroutines.flow.Flow<com.dalsalor.yiyuan.custom.LoadingView.StatusType>,
    private val activity: WelfareApplyActivity
) {
    suspend fun collect(scope: CoroutineScope) {
        // One collector is built per emission, and this call suspends until the flow ends.
        flow.collect { type -> StatusTypeCollector(activity).collect(type) }
    }
}
