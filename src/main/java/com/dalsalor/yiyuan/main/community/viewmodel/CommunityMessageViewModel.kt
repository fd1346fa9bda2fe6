/*
 * Sends requests to post comments and replies, give rewards, delete comments, set comment status
 * and read user and sync status, then reports each outcome to the UI through shared flows. Posting
 * and rewarding run as coroutines in viewModelScope against a suspending client; deleting, status
 * checks and status changes use RxJava subscriptions kept in subscriptionMap under an endpoint
 * key. Before each new Rx call, any earlier subscription under the same key is disposed. The
 * public methods turn beans into request fields and choose the flow that receives the result:
 * detailFlow for the article, replyFlow for a reply header, and replyPairFlow for a floor reply.
 * Every comment post also sends its raw result to commentIdFlow.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.TaskUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import listener.CommunityStatusListener
import app.util3.MessageUtil

class CommunityMessageViewModel : BaseVM<Any>() {
    /**
     * Built with no replay and no extra buffer, as are the other shared flows here: emit waits
     * until all active collectors take the value, and a value emitted while no collector is active
     * is lost.
     */
    internal val detailFlow = MutableSharedFlow<CommunityDetailBean?>()
    val detailSharedFlow: SharedFlow<CommunityDetailBean?> = detailFlow

    /**
     * Carries the reply header bean after a successful reply or after a reward on a reply.
     */
    internal val replyFlow = MutableSharedFlow<CommunityDetailReplyBean?>()
    val replySharedFlow: SharedFlow<CommunityDetailReplyBean?> = replyFlow

    /**
     * Carries (header, floor) pairs, so a collector can find both the thread and the floor reply
     * that changed.
     */
    internal val replyPairFlow = MutableSharedFlow<Pair<CommunityDetailReplyBean, CommunityDetailReplyBean>>()
    val replyPairSharedFlow: SharedFlow<Pair<CommunityDetailReplyBean, CommunityDetailReplyBean>> = replyPairFlow

    /**
     * Gets every comment-post result, failed ones included, after the caller's own block has run.
     */
    internal val commentIdFlow = MutableSharedFlow<BaseDataModel<CommentIdBean>>()
    val commentIdSharedFlow: SharedFlow<BaseDataModel<CommentIdBean>> = commentIdFlow

    internal val deleteReplyFlow = MutableSharedFlow<CommunityDetailReplyBean>()
    val deleteReplySharedFlow: SharedFlow<CommunityDetailReplyBean> = deleteReplyFlow

    /**
     * Pairs the paging item that was asked about with the status returned for it, so answers can
     * be matched to their rows.
     */
    internal val pagingStatusFlow = MutableSharedFlow<Pair<CommunityBeanPaging, CommunityStatusBean>>()
    val pagingStatusSharedFlow: SharedFlow<Pair<CommunityBeanPaging, CommunityStatusBean>> = pagingStatusFlow

    private val replyStatusFlow = MutableSharedFlow<CommunityDetailReplyBean>()
    val replyStatusSharedFlow: SharedFlow<CommunityDetailReplyBean> = replyStatusFlow

    /**
     * Holds the latest sync display flag and starts at false; StateFlow drops a value equal to the
     * current one, so the same status twice notifies collectors only once.
     */
    private val boolStateFlow = MutableStateFlow(false)
    val boolFlow: StateFlow<Boolean> = boolStateFlow

    fun deleteReply(bean: CommunityDetailReplyBean) {
        // deleteReplyFlow emits the bean only when the server reports that the delete succeeded.
        deleteComment(bean.articleId.toString()) { baseDataModel ->
            if (baseDataModel.isSuccess) {
                // deleteComment's callback is not a suspend function, so emit needs its own
                // coroutine; the empty handler absorbs any exception from it.
                viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    deleteReplyFlow.emit(bean)
                }
            }
        }
    }

    fun postComment(
        bean: CommunityDetailBean,
        commitBean: CommentDialog.CommitBean,
        block: ((BaseDataModel<CommentIdBean>) -> Unit)?
    ) {
        // Top-level comment on the article: both reply ids are sent as "0", a missing articleId as
        // "0", and other missing ids as empty strings.
        postCommend(
            content = commitBean.content,
            gameId = bean.gameId?.toString() ?: "",
            communityId = bean.communityId?.toString() ?: "",
            relaArticleId = bean.articleId?.toString() ?: "0",
            relaReplyArticleId = "0",
            moduleId = bean.moduleId?.toString() ?: "",
            replyCommentid = "0",
            type = "0",
            picList = commitBean.imgList,
            circleId = bean.circleId ?: "",
            syncIm = commitBean.subItem,
        ) { baseDataModel ->
            block?.invoke(baseDataModel)
            // The caller's block runs before either flow emits, and commentIdFlow emits on failure
            // as well as on success.
            if (baseDataModel.isSuccess) {
                detailFlow.emit(bean)
            }
            commentIdFlow.emit(baseDataModel)
        }
    }

    /**
     * The most recent reward coroutine, kept so that doReward can cancel it when a new reward
     * starts.
     */
    private var rewardJob: Job? = null

    /**
     * The most recent comment coroutine, used in the same way by postCommend.
     */
    private var commendJob: Job? = null

    private fun doReward(
        content: String,
        relaArticleId: Long,
        moduleId: Long,
        circleId: String,
        communityId: Long,
        gameId: Long,
        coinType: Int,
        replyNickname: String,
        relaReplyArticleId: Long?,
        replyCommentid: Long?,
        block: suspend (baseDataModel: BaseDataModel<CommentIdBean>) -> Unit
    ) {
        // only one reward request runs at a time
        rewardJob?.cancel()
        // The empty handler absorbs failures, including request exceptions, so a failed reward
        // calls no block and emits nothing.
        rewardJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val map = HashMap<String, Any>()
            map["content"] = content
            map["relaArticleId"] = relaArticleId
            map["moduleId"] = moduleId
            map["circleId"] = circleId
            map["communityId"] = communityId
            map["gameId"] = gameId
            map["coinType"] = coinType
            map["replyNickname"] = replyNickname
            // The reply ids are left out when null, so a reward on the article itself sends
            // neither key.
            relaReplyArticleId?.let { map["relaReplyArticleId"] = it }
            replyCommentid?.let { map["replyCommentid"] = it }
            // The block gets the response whether or not it reports success.
            block(BTApp.getInstances().httpServerKt.addOrUpdateCommunity(setPostParams(map)))
        }
    }

    /**
     * Reward on the article: if articleId, moduleId, circleId, communityId, gameId or the author's
     * nickname is null, it returns with no request and no emission.
     */
    fun rewardByDetailBean(content: String, detailBean: CommunityDetailBean, rewardType: RewardTypeBean) {
        val relaArticleId = detailBean.articleId ?: return
        val moduleId = detailBean.moduleId ?: return
        val circleId = detailBean.circleId ?: return
        val communityId = detailBean.communityId ?: return
        val gameId = detailBean.gameId ?: return
        val coinType = rewardType.coinType
        val replyNickname = detailBean.author?.nickName ?: return
        doReward(
            content = content,
            relaArticleId = relaArticleId,
            moduleId = moduleId,
            circleId = circleId,
            communityId = communityId,
            gameId = gameId,
            coinType = coinType,
            replyNickname = replyNickname,
            relaReplyArticleId = null,
            replyCommentid = null
        ) {
            detailFlow.emit(detailBean)
        }
    }

    /**
     * The result is observed on the main thread. Both callbacks clear the map key before calling
     * block, so block runs exactly once per subscription that is not disposed.
     */
    private fun deleteComment(commentId: String, block: (BaseDataModel<String>) -> Unit) {
        val map = HashMap<String, Any>()
        map["commentId"] = commentId
        subscriptionMap["community/deleteAppCommunityComment"]?.dispose()
        val observable = BTApp.getInstances().httpServer.deleteCommunityComment(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe({ model ->
            subscriptionMap["community/deleteAppCommunityComment"] = null
            // The server message is shown for success and failure responses alike.
            TaskUtils.runOnUiThread { MessageUtil.showMessage(model.message) }
            block(model)
        }, { e ->
            subscriptionMap["community/deleteAppCommunityComment"] = null
            AppLogUtil.logError("communityDel", e.toString())
            // A thrown error becomes a failed BaseDataModel via onFail, so block sees isSuccess
            // false and the same callback shape as a server failure.
            block(BaseDataModel.onFail("\u7f51\u7edc\u5f02\u5e38"))
        })
        // The disposable is stored so that the next delete can dispose it through the same key.
        subscriptionMap["community/deleteAppCommunityComment"] = disposable
    }

    /**
     * Publishes the room's sync display flag to boolFlow.
     */
    fun getSyncReplayShowStatus(commentId: String, communityId: String) {
        getSyncReplyStatus(commentId, communityId) { showStatus ->
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                boolStateFlow.emit(showStatus)
            }
        }
    }

    /**
     * No observeOn is applied here, so the callback runs on whichever scheduler delivers the
     * response.
     */
    private fun getSyncReplyStatus(commentId: String, communityId: String, block: (Boolean) -> Unit) {
        val map = HashMap<String, Any>()
        map["commentId"] = commentId
        map["communityId"] = communityId
        subscriptionMap["yunXinImApp/getCommunityRoomInfo"]?.dispose()
        val observable = BTApp.getInstances().httpServer.getCommunityRoomInfo(setPostParams(map))
        val disposable = observable.subscribe({ model ->
            subscriptionMap["yunXinImApp/getCommunityRoomInfo"] = null
            if (model.isSuccess) {
                // Only a showSyncStatus of 1 gives true. Failure responses and errors never call
                // block, so boolFlow keeps its earlier value.
                block(model.data.showSyncStatus == 1)
            }
        }, { e ->
            subscriptionMap["yunXinImApp/getCommunityRoomInfo"] = null
        })
        subscriptionMap["yunXinImApp/getCommunityRoomInfo"] = disposable
    }

    /**
     * Reply to a floor inside a thread: relaReplyArticleId is the floor's articleId and
     * replyCommentid is the header's; for example, header 10 and floor 25 send "25" and "10". If
     * the floor author's nickname is null, it is left out.
     */
    fun postCommentByFloorReply(
        bean: CommunityDetailBean,
        replyHeaderBean: CommunityDetailReplyBean,
        replyFloorBean: CommunityDetailReplyBean,
        commitBean: CommentDialog.CommitBean,
        block: ((BaseDataModel<CommentIdBean>) -> Unit)?
    ) {
        postCommend(
            content = commitBean.content,
            gameId = bean.gameId?.toString() ?: "",
            communityId = bean.communityId?.toString() ?: "",
            relaArticleId = bean.articleId?.toString() ?: "0",
            relaReplyArticleId = replyFloorBean.articleId.toString(),
            moduleId = bean.moduleId?.toString() ?: "",
            replyCommentid = replyHeaderBean.articleId.toString(),
            type = "0",
            picList = commitBean.imgList,
            circleId = bean.circleId ?: "",
            replyNickname = replyFloorBean.author?.nickName,
            syncIm = commitBean.subItem,
        ) { baseDataModel ->
            block?.invoke(baseDataModel)
            if (baseDataModel.isSuccess) {
                // The pair lets the UI refresh the floor inside its header thread.
                replyPairFlow.emit(Pair(replyHeaderBean, replyFloorBean))
            }
            commentIdFlow.emit(baseDataModel)
        }
    }

    /**
     * Uses the same null guards as rewardByDetailBean, with the nickname taken from the floor
     * author. The floor's articleId goes in as relaReplyArticleId and the header's as
     * replyCommentid.
     */
    fun rewardByFloorReply(
        content: String,
        detailBean: CommunityDetailBean,
        replyHeaderBean: CommunityDetailReplyBean,
        replyFloorBean: CommunityDetailReplyBean,
        rewardType: RewardTypeBean
    ) {
        val relaArticleId = detailBean.articleId ?: return
        val moduleId = detailBean.moduleId ?: return
        val circleId = detailBean.circleId ?: return
        val communityId = detailBean.communityId ?: return
        val gameId = detailBean.gameId ?: return
        val coinType = rewardType.coinType
        val replyCommentid = replyHeaderBean.articleId
        val replyNickname = replyFloorBean.author?.nickName ?: return
        doReward(
            content = content,
            relaArticleId = relaArticleId,
            moduleId = moduleId,
            circleId = circleId,
            communityId = communityId,
            gameId = gameId,
            coinType = coinType,
            replyNickname = replyNickname,
            relaReplyArticleId = replyFloorBean.articleId,
            replyCommentid = replyCommentid
        ) {
            replyPairFlow.emit(Pair(replyHeaderBean, replyFloorBean))
        }
    }

    /**
     * The article id is sent under the "commentId" key with GET params. The listener is called
     * once per answered request: with server data on success, and with a default
     * CommunityStatusBean on a failure response or a thrown error.
     */
    private fun getCommunityStatus(articleId: String, listener: CommunityStatusListener) {
        val map = HashMap<String, Any>()
        map["commentId"] = articleId
        subscriptionMap["yunXinImApp/communityCheckUserMute"]?.dispose()
        val observable = BTApp.getInstances().httpServer.checkCommunityUserMute(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe({ model ->
            subscriptionMap["yunXinImApp/communityCheckUserMute"] = null
            if (model.isSuccess) {
                listener.successStatus(model.data)
            } else {
                listener.successStatus(CommunityStatusBean())
            }
        }, { e ->
            subscriptionMap["yunXinImApp/communityCheckUserMute"] = null
            listener.successStatus(CommunityStatusBean())
        })
        subscriptionMap["yunXinImApp/communityCheckUserMute"] = disposable
    }

    /**
     * type is passed through to the server unchanged. block runs only after a response that is not
     * a failure, and a thrown error shows a fixed message without running it.
     */
    private fun setArticleStatus(articleId: String, type: Int, block: () -> Unit) {
        val map = hashMapOf<String, Any>("articleId" to articleId, "type" to type)
        subscriptionMap["community/operateManageCommunityComment"]?.dispose()
        val observable = BTApp.getInstances().httpServer.operateManageCommunityComment(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe({ model ->
            subscriptionMap["community/operateManageCommunityComment"] = null
            if (model.isFail) {
                TaskUtils.runOnUiThread { MessageUtil.showMessage(model.message) }
                // This leaves only the success lambda, so neither block nor the success message
                // runs.
                return@subscribe
            }
            block()
            TaskUtils.runOnUiThread { MessageUtil.showMessage("\u8bbe\u7f6e\u6210\u529f") }
        }, { e ->
            subscriptionMap["community/operateManageCommunityComment"] = null
            TaskUtils.runOnUiThread { MessageUtil.showMessage("\u7f51\u7edc\u5f02\u5e38") }
        })
        subscriptionMap["community/operateManageCommunityComment"] = disposable
    }

    /**
     * Unlike doReward, the map goes to postCommend without setPostParams. picList stays a list and
     * syncIm a boolean, while the other fields are strings.
     */
    private fun postCommend(
        content: String,
        gameId: String,
        communityId: String,
        relaArticleId: String,
        relaReplyArticleId: String,
        moduleId: String,
        replyCommentid: String,
        type: String,
        picList: List<String>,
        circleId: String,
        replyNickname: String? = null,
        syncIm: Boolean = false,
        block: suspend (baseDataModel: BaseDataModel<CommentIdBean>) -> Unit
    ) {
        // only one comment request runs at a time
        commendJob?.cancel()
        // The empty handler absorbs request exceptions, so a failed post calls no block and emits
        // nothing on any flow.
        commendJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val map = HashMap<String, Any>()
            map["content"] = content
            map["gameId"] = gameId
            map["communityId"] = communityId
            map["relaArticleId"] = relaArticleId
            map["relaReplyArticleId"] = relaReplyArticleId
            map["moduleId"] = moduleId
            map["replyCommentid"] = replyCommentid
            map["type"] = type
            map["picList"] = picList
            map["syncIm"] = syncIm
            map["circleId"] = circleId
            replyNickname?.let { map["replyNickname"] = it }
            // The whole result, successful or not, is passed to block; each caller decides which
            // flow gets the success case.
            block(BTApp.getInstances().httpServer.postCommend(map))
        }
    }

    /**
     * Reply to a header comment: both relaReplyArticleId and replyCommentid are the header's
     * articleId, so header 42 sends "42" for both.
     */
    fun postReplyComment(
        bean: CommunityDetailBean,
        replyHeaderBean: CommunityDetailReplyBean,
        commitBean: CommentDialog.CommitBean,
        block: ((BaseDataModel<CommentIdBean>) -> Unit)? = null
    ) {
        postCommend(
            content = commitBean.content,
            gameId = bean.gameId?.toString() ?: "",
            communityId = bean.communityId?.toString() ?: "",
            relaArticleId = bean.articleId?.toString() ?: "0",
            relaReplyArticleId = replyHeaderBean.articleId.toString(),
            moduleId = bean.moduleId?.toString() ?: "",
            replyCommentid = replyHeaderBean.articleId.toString(),
            type = "0",
            picList = commitBean.imgList,
            circleId = bean.circleId ?: "",
            replyNickname = replyHeaderBean.author?.nickName,
            syncIm = commitBean.subItem,
        ) { baseDataModel ->
            block?.invoke(baseDataModel)
            if (baseDataModel.isSuccess) {
                replyFlow.emit(replyHeaderBean)
            }
            commentIdFlow.emit(baseDataModel)
        }
    }

    /**
     * Same guards as the other rewards; the header's articleId fills both reply ids, as in
     * postReplyComment.
     */
    fun rewardByReply(content: String, detailBean: CommunityDetailBean, replyHeaderBean: CommunityDetailReplyBean, rewardType: RewardTypeBean) {
        val relaArticleId = detailBean.articleId ?: return
        val moduleId = detailBean.moduleId ?: return
        val circleId = detailBean.circleId ?: return
        val communityId = detailBean.communityId ?: return
        val gameId = detailBean.gameId ?: return
        val coinType = rewardType.coinType
        val replyNickname = replyHeaderBean.author?.nickName ?: return
        val replyCommentid = replyHeaderBean.articleId
        doReward(
            content = content,
            relaArticleId = relaArticleId,
            moduleId = moduleId,
            circleId = circleId,
            communityId = communityId,
            gameId = gameId,
            coinType = coinType,
            replyNickname = replyNickname,
            relaReplyArticleId = replyCommentid,
            replyCommentid = replyCommentid
        ) {
            replyFlow.emit(replyHeaderBean)
        }
    }

    /**
     * replyStatusFlow emits the bean only after the server accepts the status change.
     */
    fun setArticleStatusByReply(bean: CommunityDetailReplyBean, status: Int) {
        setArticleStatus(bean.articleId.toString(), status) {
            viewModelScope.launch {
                replyStatusFlow.emit(bean)
            }
        }
    }

    /**
     * The article id of the item's replyBean is checked, and the answer is emitted paired with
     * that same paging item.
     */
    fun getCommunityStatusByReply(bean: CommunityBeanPaging) {
        getCommunityStatus(bean.replyBean.articleId.toString(), object : CommunityStatusListener {
            override fun successStatus(statusBean: CommunityStatusBean) {
                viewModelScope.launch {
                    pagingStatusFlow.emit(Pair(bean, statusBean))
                }
            }
        })
    }

}
