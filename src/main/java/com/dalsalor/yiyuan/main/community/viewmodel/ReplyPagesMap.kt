/*
 * Wraps the upstream reply flow and sends it on with reply separators inserted; each collect
 * starts a new upstream collection through ReplyPagesSeparatorCollector.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReplyPagesMap(private val upstream:Flow<PagingData<CommunityBeanPaging>>):Flow<PagingData<CommunityBeanPaging>> {
    override suspend fun collect(collector: FlowCollector<PagingData<CommunityBeanPaging>>) {
        upstream.collect(ReplyPagesSeparatorCollector(collector))
    }
}
