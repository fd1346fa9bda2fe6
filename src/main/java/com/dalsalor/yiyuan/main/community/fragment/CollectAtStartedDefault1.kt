/*
 * Deletes each emitted reply through the fragment's view model and then reloads replies,
 * collecting inside yyRepeatOnLifecycle for the given owner and state.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun CommunityDetailFragment.collectAtStartedDefault1(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<CommunityDetailReplyBean>) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        // collectLatest cancels an unfinished delete and reload when a newer reply arrives.
        flow.collectLatest {
            viewModel.deleteReplyBean(it)
            viewModel.loadReplies(replyPagesState)
        }
    }
}
