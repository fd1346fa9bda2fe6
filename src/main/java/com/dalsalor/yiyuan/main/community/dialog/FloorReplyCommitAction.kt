/*
 * Posts a floor reply once the comment dialog commits. The committed bean is sent with the
 * dialog's detailBean, its replyHeader and the target reply, and a FloorReplyResultAction receives
 * the result.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.dialog.CommentDialog

internal class FloorReplyCommitAction(
    private val dialog: CommunityReplyDetailDialog,
    private val replyBean: CommunityDetailReplyBean,
) : Function1<CommentDialog.CommitBean, Unit> {
    override fun invoke(bean: CommentDialog.CommitBean) {
        dialog.messageViewModel.postCommentByFloorReply(
            dialog.detailBean,
            dialog.replyHeader,
            replyBean,
            bean,
            FloorReplyResultAction(bean, replyBean)
        )
    }
}
