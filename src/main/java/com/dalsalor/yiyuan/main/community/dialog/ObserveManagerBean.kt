/*
 * Reloads the reply detail pages each time the flow emits a manager result.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 监听管理员处理结果
 */
private suspend fun CommunityReplyDetailDialog.observeManagerBean(drawableId: Flow<CommunityManagerBean>)  {
    drawableId.collectLatest {
        // The emitted value is ignored. The request key pairs the article id string with
        // pointToCommentId.
        viewModel.requestReplyDetailPages(replyHeader.articleId.toString() to pointToCommentId.toInt())
    }
}
