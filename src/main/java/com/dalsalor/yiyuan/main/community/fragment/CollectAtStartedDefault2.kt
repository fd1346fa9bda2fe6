/*
 * Deletes each emitted reply through the fragment's view model and reloads replies from
 * replyPagesState, collecting inside yyRepeatOnLifecycle for the given owner and state.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun CommunityDetailFragment.collectAtStartedDefault2(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<CommunityDetailReplyBean>) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        // A newer reply cancels any delete and reload still running for the previous one.
        flow.collectLatest {
            viewModel.deleteReplyBean(it)
            viewModel.loadReplies(replyPagesState)
        }
    }
}
