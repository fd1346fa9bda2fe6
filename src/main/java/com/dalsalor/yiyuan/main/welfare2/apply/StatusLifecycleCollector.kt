/*
 * Ties loading-status collection to a lifecycle by running StatusFlowCollector inside
 * yyRepeatOnLifecycle for the owner's lifecycle and given state.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle

class StatusLifecycleCollector(
    private val owner: androidx.lifecycle.LifecycleOwner,
    private val state: androidx.lifecycle.Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.Flow<com.dalsalor.yiyuan.custom.LoadingView.StatusType>,
    private val activity: WelfareApplyActivity
) {
    suspend fun start() {
        owner.lifecycle.yyRepeatOnLifecycle(state) {
            // Every run of the block builds a new StatusFlowCollector.
            StatusFlowCollector(flow, activity).collect(this)
        }
    }
}
