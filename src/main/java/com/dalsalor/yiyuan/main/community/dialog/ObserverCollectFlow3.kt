/*
 * Runs observerCollectBody3 on each emitted reply with the given scope and dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Suspends until the flow completes or the collector is cancelled.
 */
internal suspend fun observerCollectFlow3(
    receiver: CoroutineScope,
    flow: Flow<CommunityDetailReplyBean>,
    dialog: CommunityReplyDetailDialog
) = flow.collect { observerCollectBody3(receiver, it, dialog) }
