/*
 * Points the detail page at a comment reached from a jump. It highlights the reply, may open that
 * reply's panel, and clears the highlight three seconds later.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommentJumpInfo
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import kotlinx.coroutines.delay

internal class CommunityDetailPointToCommentAction(private val fragment: CommunityDetailFragment,
                                                   private val communityBeanPaging: CommunityBeanPaging,
                                                   private val info: CommentJumpInfo) {

    suspend fun execute() {
        // 高亮当前评论
        val reply = communityBeanPaging.replyBean.copy(isHighlight = true)
        fragment.viewModel.updateReply(reply)

        val id = info.commentIdSecond
        // The panel opens only for type 1 with a positive second-level id. For example, a
        // commentIdSecond of 0 leaves only the highlight.
        if (id > 0 && info.type == 1) {
            fragment.openReplyPanel(communityBeanPaging.replyBean, mine = false, replyId = id)
        }
        // 3秒后取消高亮
        delay(3000)
        val comment = communityBeanPaging.replyBean.copy(isHighlight = false)
        fragment.viewModel.updateReply(comment)
    }
}
