/*
 * Collects flow through collectAccountRolesStartedFlow inside lifecycle.repeatOnLifecycle at the
 * given state, which defaults to STARTED, and passes activity along so collected values can reach
 * its views.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 *
 * 在生命周期达到 state 时收集 flow
 */
internal suspend fun <Type> LifecycleOwner.collectAccountRolesStarted(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    flow: Flow<Type>,
    activity: WelfareApplyActivity
) {
    lifecycle.repeatOnLifecycle(state) {
        collectAccountRolesStartedFlow(flow, activity)
    }
}
