package com.dalsalor.yiyuan.main.welfare2.apply

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Account roles: each latest value of [flow] goes to collectAccountRolesStartedItem
 *
 * @param flow
 * @param activity
 */
internal suspend fun <Type> CoroutineScope.collectAccountRolesStartedFlow(flow: Flow<Type>, activity: WelfareApplyActivity) {
    // collectLatest cancels the previous collectAccountRolesStartedItem call when a new value arrives, so
    // only the newest value finishes.
    flow.collectLatest { value ->
        collectAccountRolesStartedItem(value, activity)
    }
}
