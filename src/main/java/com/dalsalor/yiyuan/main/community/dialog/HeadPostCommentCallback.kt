/*
 * Reports the outcome of a reply submission, acting as a function-typed callback that takes the
 * submission result. It forwards the stored form and the dialog's current reply header to the
 * detail analytics helper.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

/**
 * 游戏圈评论回调
 * @param commitBean 评论表单
 */
internal class HeadPostCommentCallback(
    private val commitBean: CommentDialog.CommitBean,
    private val dialog: CommunityReplyDetailDialog
) : (BaseDataModel<CommentIdBean>) -> Unit {

    /**
     * 上报GIO埋点事件 - 评论回复
     */
    override fun invoke(commitReply: BaseDataModel<CommentIdBean>) {
        // The dialog's replyHeader is read when the callback runs, not when it is built. Failed
        // submissions are reported too.
        CommunityDetailGioHelper.reportReplyCommit(
            commitBean = commitBean,
            originInfo = dialog.replyHeader,
            replyType = 1,
            isSuccess = commitReply.isSuccess
        )
    }
}
