/*
 * Passes a reply bean to the dialog's onSuccess callback and then dismisses the dialog, which
 * still happens when no callback is set.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

/** CommunityRewardDialog 回复成功关闭的处理器。 */
class ReplyDismissHandler(private val dialog: CommunityRewardDialog) {
    fun handle(bean: CommunityDetailReplyBean) {
        dialog.onSuccess?.invoke(bean)
        dialog.dismissAllowingStateLoss()
    }
}
