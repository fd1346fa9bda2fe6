/*
 * Forwards each emitted manager bean to the view model's bindCommunityManager; collectLatest
 * cancels a call still suspended when a newer bean arrives.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 社区帖子详情页 - 绑定社区管理信息
 */
private suspend fun CommunityDetailFragment.collectManagerFlow(flow: Flow<CommunityManagerBean>) {
    flow.collectLatest {
        viewModel.bindCommunityManager(it)
    }
}
