/*
 * Puts replyPagesSeparator results between neighbouring items of each PagingData and passes it
 * downstream.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import kotlinx.coroutines.flow.FlowCollector

internal class ReplyPagesSeparatorCollector(private val collector: FlowCollector<PagingData<CommunityBeanPaging>>):FlowCollector<PagingData<CommunityBeanPaging>>{
    override suspend fun emit(value: PagingData<CommunityBeanPaging>) {
        // The lambda also runs at both ends of the list, where before or after is null.
        value.insertSeparators { before, after ->
            replyPagesSeparator(before,after)
        }.let {
            collector.emit(it)
        }
    }
}
