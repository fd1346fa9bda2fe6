/*
 * Ignores the result value and makes the dialog refresh its replies.
 */
package com.dalsalor.yiyuan.main.community.dialog

internal class ReplyRewardRefreshAction(private val dialog: CommunityReplyDetailDialog) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        dialog.invokeRefreshReplies()
    }
}
