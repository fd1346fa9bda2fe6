/*
 * Collects a reply flow under the owner's lifecycle via yyRepeatOnLifecycle and minActiveState,
 * passing items to observerCollectFlow3.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Forwards the block's own scope to observerCollectFlow3 as receiver.
 */
internal suspend fun observerCollectAtStarted3(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<CommunityDetailReplyBean>,
    dialog: CommunityReplyDetailDialog
) = owner.getLifecycle()
    .yyRepeatOnLifecycle(minActiveState) { observerCollectFlow3(this, flow, dialog) }
