/*
 * Hands a flow of untyped values, together with the given activity, to collectOnStarted, running
 * it inside the owner's lifecycle block for the given state.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun WelfareApplyActivity.observeWithBlockOnStarted(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    activity: WelfareApplyActivity
) {
    lifecycleOwner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.collectOnStarted(activity = activity)
    }
}
