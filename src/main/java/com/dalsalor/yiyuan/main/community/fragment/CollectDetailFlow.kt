/*
 * On each emitted detail, this refreshes the layout, reloads comments for postId, then scrolls so
 * item 1 sits at the top.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 社区帖子详情页 - 详情更新后刷新评论并滚动到评论区
 */
private suspend fun CommunityDetailFragment.collectDetailFlow(flow: Flow<CommunityDetailBean>) {
    flow.collectLatest {
        refreshLayout.refresh()
        viewModel.loadComments(postId)
        // The scroll is skipped while no layout manager is attached; any manager other than a
        // LinearLayoutManager makes the cast throw.
        binding.recyclerView.layoutManager?.let { layoutManager ->
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
        }
    }
}
