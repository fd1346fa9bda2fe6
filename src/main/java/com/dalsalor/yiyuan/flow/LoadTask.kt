/*
 * Defines one Flow step: load produces data, and process consumes it and returns whether to block
 * later steps.
 */
package com.dalsalor.yiyuan.flow

import androidx.lifecycle.LifecycleCoroutineScope

interface LoadTask<T> {
    suspend fun showLoading(showStatus: Boolean)
    suspend fun load(lifecycleScope : LifecycleCoroutineScope): T
    suspend fun process(lifecycleScope : LifecycleCoroutineScope, data: T?): Boolean
}
