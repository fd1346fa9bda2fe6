/*
 * Flow that adapts a flow of reply pages into pages of CommunityBeanPaging, pairing each reply
 * with the view model's current manager.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReplyPagesMapFlow(
    private val upstream: Flow<PagingData<CommunityDetailReplyBean>>,
    private val viewModel: CommunityDetailViewModel
) : Flow<PagingData<CommunityBeanPaging>> {
    override suspend fun collect(collector: FlowCollector<PagingData<CommunityBeanPaging>>) {
        // Cold: nothing runs until collected, and each collection collects upstream again through
        // a fresh collector.
        upstream.collect(ReplyPagesMapCollector(collector, viewModel))
    }
}
