/*
 * Collects a reply flow under the owner's lifecycle via yyRepeatOnLifecycle, so each emitted reply
 * is deleted and the nested replies refetched.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Unlike observerCollectAtStarted3, passes no scope onward.
 */
internal suspend fun observerCollectAtStarted4(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<CommunityDetailReplyBean>,
    dialog: CommunityReplyDetailDialog
) = owner.getLifecycle()
    .yyRepeatOnLifecycle(minActiveState) { observerCollectFlow4(flow, dialog) }
