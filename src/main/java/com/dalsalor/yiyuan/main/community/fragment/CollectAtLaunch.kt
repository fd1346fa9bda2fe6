/*
 * Hands each value of a flow, with the fragment, to collectAtLaunchBlock.
 */
package com.dalsalor.yiyuan.main.community.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> CoroutineScope.collectAtLaunch(flow: Flow<T>, fragment: CommunityDetailFragment) {
    // collectLatest cancels a still-running block once a newer value arrives.
    flow.collectLatest {
        collectAtLaunchBlock(it, fragment)
    }
}
