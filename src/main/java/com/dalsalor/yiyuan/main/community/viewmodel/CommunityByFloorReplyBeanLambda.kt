/*
 * Completion step for a floor reply request. It hands the result to the optional caller block,
 * then publishes the header and floor replies together as one pair on replyPairFlow.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean

class CommunityByFloorReplyBeanLambda(
    private val block: ((model: BaseDataModel<CommentIdBean>) -> Unit)?,
    private val viewModel: CommunityMessageViewModel,
    private val replyHeaderBean: CommunityDetailReplyBean,
    private val replyFloorBean: CommunityDetailReplyBean
) : suspend (BaseDataModel<CommentIdBean>) -> Unit {
    override suspend operator fun invoke(model: BaseDataModel<CommentIdBean>) {
        block?.invoke(model)
        // A failed result still reaches the block, but nothing is emitted.
        if (model.isFail) {
            return
        }
        viewModel.replyPairFlow.emit(replyHeaderBean to replyFloorBean)
    }
}
