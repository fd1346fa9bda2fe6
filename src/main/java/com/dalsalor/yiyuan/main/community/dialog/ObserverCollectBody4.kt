/*
 * Removes an emitted reply from the view model, then reloads nested replies for the dialog's
 * replyHeader.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

internal suspend fun observerCollectBody4(
    it: CommunityDetailReplyBean,
    dialog: CommunityReplyDetailDialog
) {
    dialog.viewModel.deleteReplyBean(it)
    dialog.viewModel.fetchCommentReplyNestItem(dialog.replyHeader)
}
