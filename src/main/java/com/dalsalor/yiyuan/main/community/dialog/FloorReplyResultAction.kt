/*
 * Receives the outcome of a floor-reply post. It passes the committed bean, the target reply, the
 * fixed value 1 and the result's isSuccess flag to CommunityDetailGioHelper.reportReplyCommit, so
 * a failed post reaches that call too.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

internal class FloorReplyResultAction(
    private val bean: CommentDialog.CommitBean,
    private val replyBean: CommunityDetailReplyBean,
) : Function1<BaseDataModel<CommentIdBean>, Unit> {
    override fun invoke(result: BaseDataModel<CommentIdBean>) {
        CommunityDetailGioHelper.reportReplyCommit(bean, replyBean, 1, result.isSuccess)
    }
}
