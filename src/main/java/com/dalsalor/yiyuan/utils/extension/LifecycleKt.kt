package com.dalsalor.yiyuan.utils.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle as androidxRepeatOnLifecycle

// Runs block each time the lifecycle reaches state, cancelling it when it drops below
suspend fun Lifecycle.yyRepeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    androidxRepeatOnLifecycle(state, block)

suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    androidxRepeatOnLifecycle(state, block)

suspend fun Lifecycle.repeatOnState(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    androidxRepeatOnLifecycle(state, block)

// Waits until the lifecycle is at least state, then runs block once
suspend fun <R> Lifecycle.runWhenState(state: Lifecycle.State, block: () -> R): R = withStateAtLeast(state, block)

suspend fun <R> Lifecycle.awaitLifecycleState(state: Lifecycle.State, block: () -> R): R = withStateAtLeast(state, block)
