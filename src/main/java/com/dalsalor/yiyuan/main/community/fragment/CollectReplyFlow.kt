/*
 * On each emitted reply, this passes it to getCommentReplyNestItem, then reloads comments for
 * postId.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 社区帖子详情页 - 处理评论回复并重新加载评论
 */
private suspend fun CommunityDetailFragment.collectReplyFlow(flow: Flow<CommunityDetailReplyBean>) {
    flow.collectLatest {
        // collectLatest cancels both steps if a newer reply arrives while either is suspended.
        viewModel.getCommentReplyNestItem(it)
        viewModel.loadComments(postId)
    }
}
