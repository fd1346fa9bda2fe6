/*
 * Completion step for a reply to a header reply. The optional caller block always sees the result
 * first, and only a result that is not a failure emits the header bean on replyFlow.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean

class CommunityByReplyBeanLambda(
    private val block: ((model: BaseDataModel<CommentIdBean>) -> Unit)?,
    private val viewModel: CommunityMessageViewModel,
    private val replyHeaderBean: CommunityDetailReplyBean,
) : suspend (BaseDataModel<CommentIdBean>) -> Unit {
    override suspend operator fun invoke(model: BaseDataModel<CommentIdBean>) {
        block?.invoke(model)
        if (model.isFail) {
            return
        }
        viewModel.replyFlow.emit(replyHeaderBean)
    }
}
