package com.dalsalor.yiyuan.main.welfare2.apply

/**
 * The emitted map is passed unchanged to the naming dialog.
 */
suspend fun collectAtStarted13Collector(activity: WelfareApplyActivity, it: Map<String, Any?>) {
    activity.showNamingDialog(it)
}
