/*
 * Builds the form for a rewarded community post or reply and sends it through the app's HTTP
 * client. Every response is broadcast on commentIdFlow, but only responses that did not fail are
 * passed on to the suspend block.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import kotlinx.coroutines.CoroutineScope

class CommunityDoRewardLambda(
    private val content: String,
    private val relaArticleId: Long,
    private val moduleId: Long,
    private val circleId: String,
    private val communityId: Long,
    private val gameId: Long,
    private val coinType: Int,
    private val replyNickname: String,
    private val relaReplyArticleId: Long?,
    private val replyCommentid: Long?,
    private val viewModel: CommunityMessageViewModel,
    private val block: suspend (model: BaseDataModel<CommentIdBean>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val map = mutableMapOf<String, Any>()
        map["content"] = content
        map["relaArticleId"] = relaArticleId
        map["moduleId"] = moduleId
        map["circleId"] = circleId
        map["communityId"] = communityId
        map["objId"] = gameId
        map["coinType"] = coinType
        map["replyNickname"] = replyNickname
        // These two values are fixed for every request, whatever the constructor arguments are.
        map["doReawrd"] = 1
        map["type"] = "0"

        // Both reply ids are optional, and when one is null its key is left out of the body
        // entirely rather than sent empty.
        if (relaReplyArticleId != null) {
            map["relaReplyArticleId"] = relaReplyArticleId
        }
        if (replyCommentid != null) {
            map["replyCommentid"] = replyCommentid
        }
        return BTApp.instances.httpServerKt.addOrUpdateCommunity(
            body = BasePresenter.buildPostBody(map)
        ).apply {
            // The emit happens before the failure check, so collectors of commentIdFlow also see
            // failed responses. The return then exits invoke, so block is skipped.
            viewModel.commentIdFlow.emit(this)
            if(isFail){
                return
            }
        }.run { block(this) }
    }
}
