/*
 * Comment-dialog callback that hands the submitted content, with the post and the targeted reply,
 * to the fragment's view model for sending.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.dialog.CommentDialog

class CommentSubmitAction(private val fragment: CommunityDetailFragment,
    private val detailBean: CommunityDetailBean,
    private val bean: CommunityDetailReplyBean): (CommentDialog.CommitBean) -> Unit {

    override fun invoke(it: CommentDialog.CommitBean) {
        fragment.viewModel.sendReplyComment(detailBean, bean, it)
    }
}
