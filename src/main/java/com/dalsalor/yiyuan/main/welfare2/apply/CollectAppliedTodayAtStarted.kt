/*
 * Ties flow collection to the owner's lifecycle at the given state: the block passed to
 * yyRepeatOnLifecycle shows the activity's validate-config dialog for each emission, whatever the
 * emitted value.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * 在 [lifecycleOwner] 的生命周期处于 [state] 时收集 [flow]
 */
suspend fun collectAppliedTodayAtStarted(lifecycleOwner: LifecycleOwner,
                               state: Lifecycle.State,
                               flow: Flow<*>,
                               activity: WelfareApplyActivity) {
    lifecycleOwner.lifecycle.yyRepeatOnLifecycle(state) {
        collectAppliedTodayAtStartedBlock(flow, activity)
    }
}
