/*
 * Called with the result of submitting a comment. It reports the committed comment details
 * together with the result's isSuccess flag.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

internal class CommunityDetailReplyCommitCallback(private val commitBean: CommentDialog.CommitBean): Function1<BaseDataModel<CommentIdBean>, Unit> {

    override fun invoke(base: BaseDataModel<CommentIdBean>) {
        CommunityDetailGioHelper.reportDefaultComment(
            commitBean, base.isSuccess
        )
    }
}
