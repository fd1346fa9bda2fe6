/*
 * Forwards one emitted map, whose values may be null, to showNamingDialog.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

suspend fun collectApplyNoticeAtStartedCollector(activity: WelfareApplyActivity, it: Map<String, Any?>) {
    activity.showNamingDialog(it)
}
