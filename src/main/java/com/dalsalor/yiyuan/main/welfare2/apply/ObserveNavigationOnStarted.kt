/*
 * Turns each game id emitted by the flow into a detail navigation on the given activity,
 * collecting only within the owner's lifecycle block for the given state.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun WelfareApplyActivity.observeNavigationOnStarted(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Int>,
    activity: WelfareApplyActivity
) {
    lifecycleOwner.lifecycle.yyRepeatOnLifecycle(state) {
        // If a newer id arrives before handling of the previous id has finished, collectLatest
        // cancels that earlier handling.
        flow.collectLatest { gameId ->
            activity.navigateToDetail(gameId)
        }
    }
}
