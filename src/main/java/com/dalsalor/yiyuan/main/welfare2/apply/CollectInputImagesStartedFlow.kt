package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyInputBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Input images: each latest value of [flow] goes to collectInputImagesStartedItem
 *
 * @param flow
 * @param activity
 */
internal suspend fun CoroutineScope.collectInputImagesStartedFlow(
    flow: Flow<WelfareApplyInputBean>,
    activity: WelfareApplyActivity
) {
    // collectLatest drops handling of an older bean once a newer one arrives, so only the latest
    // images are submitted.
    flow.collectLatest { value ->
        collectInputImagesStartedItem(value, activity)
    }
}
