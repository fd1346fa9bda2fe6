/*
 * Passes each loading status type straight to the activity's handleLoadingStatus.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.custom.LoadingView

class StatusTypeCollector(private val activity: WelfareApplyActivity) {
    suspend fun collect(type: LoadingView.StatusType) {
        activity.handleLoadingStatus(type)
    }
}
