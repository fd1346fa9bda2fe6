/*
 * Receives the outcome of the post started by ReplyCommitAction. It passes the committed bean, the
 * reply, the fixed value 1 and isSuccess to CommunityDetailGioHelper.reportReplyCommit, whether
 * the post succeeded or not.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

internal class ReplyResultAction(
    private val bean: CommentDialog.CommitBean,
    private val replyBean: CommunityDetailReplyBean,
) : Function1<BaseDataModel<CommentIdBean>, Unit> {

    override fun invoke(result: BaseDataModel<CommentIdBean>) {
        CommunityDetailGioHelper.reportReplyCommit(bean, replyBean, 1, result.isSuccess)
    }
}
