/*
 * Discards whatever result arrives and calls the dialog's invokeRefreshReplies.
 */
package com.dalsalor.yiyuan.main.community.dialog

internal class RewardRefreshAction(private val dialog: CommunityReplyDetailDialog) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        dialog.invokeRefreshReplies()
    }
}
