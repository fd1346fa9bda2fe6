/*
 * Coroutine body that emits the paging object and the status bean as one pair on pagingStatusFlow,
 * so collectors receive both together. The scope argument is not used.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import kotlinx.coroutines.CoroutineScope

class CommunityStatusSuccessEmitter(
    private val viewModel: CommunityMessageViewModel,
    private val paging: CommunityBeanPaging,
    private val statusBean: CommunityStatusBean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.pagingStatusFlow.emit(paging to statusBean)
    }
}
