/*
 * Coroutine body that publishes one reply bean on the view model's deleteReplyFlow. The scope it
 * receives is not used.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.CoroutineScope

class CommunityDelByReplyBeanEmitter(
    private val viewModel: CommunityMessageViewModel,
    private val bean: CommunityDetailReplyBean,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.deleteReplyFlow.emit(bean)
    }
}
