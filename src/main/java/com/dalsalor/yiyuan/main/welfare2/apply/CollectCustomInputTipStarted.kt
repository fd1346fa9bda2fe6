/*
 * Collects a String flow inside lifecycle.repeatOnLifecycle at state, which defaults to STARTED.
 * collectCustomInputTipStartedFlow hands each latest string to collectCustomInputTipStartedItem,
 * which shows it in the activity's custom input limit text.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * 在生命周期达到 state 时收集文本
 *
 * @param state
 * @param flow
 * @param activity
 */
internal suspend fun LifecycleOwner.collectCustomInputTipStarted(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    flow: Flow<String>,
    activity: WelfareApplyActivity
) {
    lifecycle.repeatOnLifecycle(state) {
        collectCustomInputTipStartedFlow(flow, activity)
    }
}
