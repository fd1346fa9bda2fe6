/*
 * Collector behind ReplyPagesMapFlow: it wraps each upstream reply page as CommunityBeanPaging
 * items and forwards the result downstream.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.FlowCollector

class ReplyPagesMapCollector(
    private val downstream: FlowCollector<PagingData<CommunityBeanPaging>>,
    private val viewModel: CommunityDetailViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val pagingData: PagingData<CommunityDetailReplyBean> =
            value as PagingData<CommunityDetailReplyBean>
        // The manager is read once per emitted page, so every item in that page gets the value
        // current at emission; later changes show only from the next page.
        val manager = viewModel.managerFlow.value
        val mappedData: PagingData<CommunityBeanPaging> =
            pagingData.map { CommunityBeanPaging(it, manager) }
        downstream.emit(mappedData)
    }
}
