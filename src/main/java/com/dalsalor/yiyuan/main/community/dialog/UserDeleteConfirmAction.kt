/*
 * Acts on the answer to a delete confirmation.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

internal class UserDeleteConfirmAction(
    private val dialog: CommunityReplyDetailDialog,
    private val bean: CommunityBeanPaging,
) : Function1<Boolean, Unit> {
    override fun invoke(isConfirm: Boolean) {
        // The answer goes to reportFollowToggle before the check, so a cancel is recorded as well.
        // Only a confirm deletes bean.replyBean.
        CommunityDetailGioHelper.reportFollowToggle(isConfirm)
        if (!isConfirm) return
        dialog.messageViewModel.deleteReply(bean.replyBean)
    }
}
