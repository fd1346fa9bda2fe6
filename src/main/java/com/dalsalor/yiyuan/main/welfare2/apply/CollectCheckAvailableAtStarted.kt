package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Re-checks availability on each emission while the owner is at least in [state]. */
private suspend fun WelfareApplyActivity.collectCheckAvailableAtStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Unit>,
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        // collectLatest cancels an unfinished availability check when a new emission arrives, so
        // only the newest signal's check runs to completion.
        flow.collectLatest {
            checkAvailable()
        }
    }
}
