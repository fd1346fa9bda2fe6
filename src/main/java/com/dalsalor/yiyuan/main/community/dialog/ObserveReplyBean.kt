/*
 * Each emitted reply replaces the dialog's replyHeader. It then refreshes the title count, the
 * bottom buttons and the functional module.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.main.community.helper.CommunityReplyBinder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 监听回复的评论
 */
private suspend fun CommunityReplyDetailDialog.observeReplyBean(drawableId: Flow<CommunityDetailReplyBean>)  {
    drawableId.collectLatest {
        // This is assigned first because the bindings below, and later callbacks, read
        // replyHeader.
        replyHeader = it
        dataBinding.titleView.text = "${replyHeader.replayCountStr}条回复"
        CommunityReplyBinder.bindBottomButtons(replyHeader, headerToolBinding, headerChildViewCallback)
        CommunityReplyBinder.bindFunctionalModule(dataBinding.includeFunctionalModule, replyHeader, moduleCallback)
    }
}
