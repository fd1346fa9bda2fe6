/*
 * Posts a reply once the comment dialog commits. It makes the same postCommentByFloorReply call as
 * FloorReplyCommitAction, with the dialog's detailBean and replyHeader, but ReplyResultAction
 * receives the result.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.dialog.CommentDialog

internal class ReplyCommitAction(
    private val dialog: CommunityReplyDetailDialog,
    private val replyBean: CommunityDetailReplyBean,
) : Function1<CommentDialog.CommitBean, Unit> {
    override fun invoke(bean: CommentDialog.CommitBean) {
        dialog.messageViewModel.postCommentByFloorReply(
            dialog.detailBean,
            dialog.replyHeader,
            replyBean,
            bean,
            ReplyResultAction(bean, replyBean)
        )
    }
}
