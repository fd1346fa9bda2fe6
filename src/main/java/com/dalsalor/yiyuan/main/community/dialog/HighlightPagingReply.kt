/*
 * Marks a paging reply as highlighted, waits three seconds, then pushes an unhighlighted copy
 * through the view model.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import kotlinx.coroutines.delay

/**
 * 修改bean的高亮属性，保持3s
 */
internal suspend fun highlightPagingReply(
    dialog: CommunityReplyDetailDialog,
    communityBeanPaging: CommunityBeanPaging
) {
    val copy = communityBeanPaging.replyBean.copy(isHighlight = true)
    dialog.viewModel.updatePagingReplyBean(copy)

    // If the coroutine is cancelled during this delay, the reply stays highlighted.
    delay(3 * 1000L)

    val copy1 = communityBeanPaging.replyBean.copy(isHighlight = false)
    dialog.viewModel.updatePagingReplyBean(copy1)
}
