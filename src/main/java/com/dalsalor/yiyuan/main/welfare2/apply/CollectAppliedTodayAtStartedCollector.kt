/*
 * Delegates straight to the activity's showValidateConfigDialog and takes no flow value.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

suspend fun collectAppliedTodayAtStartedCollector(activity: WelfareApplyActivity) {
    activity.showValidateConfigDialog()
}
