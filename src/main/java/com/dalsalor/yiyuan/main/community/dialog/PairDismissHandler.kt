/*
 * Forwards a pair result to the dialog's onSuccess callback, then dismisses the dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

/** CommunityRewardDialog（pair 路径）关闭的处理器。 */
class PairDismissHandler(private val dialog: CommunityRewardDialog) {
    fun handle(pair: Pair<*, *>) {
        dialog.onSuccess?.invoke(pair)
        dialog.dismissAllowingStateLoss()
    }
}
