/*
 * Feeds each sign-button status value from the flow to observeSignButtonStatusValue with the
 * fragment, collecting inside yyRepeatOnLifecycle for the given lifecycle state.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class SignButtonStatusLifecycle(private val owner: LifecycleOwner, private val state: Lifecycle.State, private val flow: Flow<Any?>, private val fragment: CommunityForumFragment) {
    suspend operator fun invoke() {
        owner.lifecycle.yyRepeatOnLifecycle(state) {
            // collectLatest cancels a still-running handler once a newer value arrives.
            flow.collectLatest {
                observeSignButtonStatusValue(this, fragment, it)
            }
        }
    }

}
