/*
 * Hands each paging and status pair from the flow to the dialog's admin-more handler.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 监听评论数据分页
 */
private suspend fun CommunityReplyDetailDialog.observePagingState(drawableId: Flow<Pair<CommunityBeanPaging, CommunityStatusBean>>)  {
    drawableId.collectLatest {
        // The first value is the paging data and the second is the status. A newer pair cancels
        // this call only if it suspends.
        callShowAdminMoreDialog(it.first, it.second)
    }
}
