/*
 * Comment-dialog callback that posts a reply through the fragment's view model, then reports the
 * commit with the request's success flag once the result returns.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

class ReplyCommitAction(private val fragment: CommunityDetailFragment,
                                            private val detailBean: CommunityDetailBean,
                                            private val bean: CommunityDetailReplyBean): (CommentDialog.CommitBean) -> Unit {

    override fun invoke(it: CommentDialog.CommitBean) {
        // Inside the result lambda, it still means the dialog's CommitBean, because the lambda
        // names its own parameter base.
        fragment.viewModel.postReplyComment(detailBean, bean, it) { base: BaseDataModel<CommentIdBean> ->
            CommunityDetailGioHelper.reportReplyCommit(it, bean, 0, base.isSuccess)
        }
    }
}
