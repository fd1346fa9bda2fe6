package com.dalsalor.yiyuan.utils.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 在 owner 的生命周期处于 minActiveState 及以上时收集 Flow
 *
 * @param owner LifecycleOwner
 * @param minActiveState State
 * @param action Function2<T, Continuation<Unit>, Any?>
 * @return Job
 */
inline fun <T> Flow<T>.collectAtStarted(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    noinline action: suspend CoroutineScope.(T) -> Unit,
): Job {
    // The outer job lives in owner.lifecycleScope, so it is cancelled when the owner is destroyed;
    // cancelling the returned Job also stops collection.
    return owner.lifecycleScope.launch {
        // Collection restarts each time the state reaches minActiveState and is cancelled when it
        // drops below, so the flow is collected again from the start.
        owner.lifecycle.yyRepeatOnLifecycle(minActiveState) {
            this@collectAtStarted.collect {
                action.invoke(this, it)
            }
        }
    }
}

inline fun <T> Flow<T>.collectAtLaunch(
    scope: CoroutineScope,
    noinline action: suspend CoroutineScope.(T) -> Unit
): Job = scope.launch {
    // Runs until the flow completes or scope is cancelled, with no lifecycle gating.
    this@collectAtLaunch.collect {
        action.invoke(this, it)
    }
}

/**
 * Non-inline form of [collectAtStarted] for Java callers (MainActivity):
 * `FlowExtensionKt.launchAndCollect(flow, owner, state, (scope, value, cont) -> ...)`.
 */
fun <T> Flow<T>.launchAndCollect(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    action: suspend CoroutineScope.(T) -> Unit,
): Job = collectAtStarted(owner, minActiveState, action)
