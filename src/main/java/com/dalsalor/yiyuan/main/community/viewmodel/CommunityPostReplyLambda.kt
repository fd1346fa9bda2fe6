/*
 * Completion step for a reply posted on a community detail. The optional caller block receives
 * every result, and the detail bean is emitted on detailFlow only when the result is not a
 * failure.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean

class CommunityPostReplyLambda(
    private val block: ((model: BaseDataModel<CommentIdBean>) -> Unit)?,
    private val viewModel: CommunityMessageViewModel,
    private val bean: CommunityDetailBean
) : suspend (BaseDataModel<CommentIdBean>) -> Unit {
    override suspend operator fun invoke(model: BaseDataModel<CommentIdBean>) {
        block?.invoke(model)
        if (model.isFail) {
            return
        }
        viewModel.detailFlow.emit(bean)
    }
}
