/*
 * Each emission of flow, whatever its value, calls openSignPageOf(true), with collection running
 * inside owner's lifecycle through yyRepeatOnLifecycle at minState.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 监听补签事件
 *
 */
suspend fun ChatCommunityFragment.observeLaunchReSign(owner: LifecycleOwner, minState: Lifecycle.State, flow: Flow<Any>) {
    owner.lifecycle.yyRepeatOnLifecycle(minState) {
        // collectLatest cancels a still-running handler when a newer value arrives, so
        // back-to-back emissions still end in one final call.
        flow.collectLatest {
            openSignPageOf(true)
        }
    }
}
