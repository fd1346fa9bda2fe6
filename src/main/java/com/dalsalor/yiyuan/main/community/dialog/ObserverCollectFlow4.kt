/*
 * Runs observerCollectBody4 on each emitted reply, one at a time in emission order.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Suspends until the flow ends.
 */
internal suspend fun observerCollectFlow4(
    flow: Flow<CommunityDetailReplyBean>,
    dialog: CommunityReplyDetailDialog
) = flow.collect { observerCollectBody4(it, dialog) }
