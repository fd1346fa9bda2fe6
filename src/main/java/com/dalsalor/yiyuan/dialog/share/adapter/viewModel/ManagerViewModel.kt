/*
 * Sends community moderation requests: recording a share, deleting, locking and moving posts, and
 * checking manager rights, mute status, lock reasons and the community config. Each Rx method
 * builds a field map, wraps it with the base's setPostParams or setGetParams, and stores the
 * resulting Disposable in subscriptionMap under its endpoint path. Any earlier Disposable under
 * that path is disposed first, so only the latest call per endpoint delivers a result. Results are
 * moved to the main thread, the slot is cleared on either outcome, and the outcome goes to a
 * passed-in listener or to a MessageUtil message and a refresh event. Only the share record runs
 * as a coroutine in viewModelScope.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewModel

import androidx.collection.arrayMapOf
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.CommunityManageBean
import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.bean.share.LockCommunityReasonBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.TaskUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import listener.CommunityConfigCallback
import listener.CommunityDataCallback
import listener.CommunityStatusListener
import listener.LockReasonListener
import org.simple.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util3.MessageUtil

class ManagerViewModel : BaseVM<CommunityManageBean>() {

    /**
     * Coroutine exception handler that only prints the stack trace, so a failing share-record call
     * does not reach the thread's uncaught-exception handler. It must be built with
     * CoroutineExceptionHandler's key, as communityStatShare does, because coroutines find the
     * handler in the context by that key.
     */
    private class CoroutineErrorLogger(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Records a share of an article and reports nothing back: the response is discarded and any
     * exception is only printed by CoroutineErrorLogger. It is not tracked in subscriptionMap, so
     * repeated calls each run, and they are cancelled only when viewModelScope is cleared.
     */
    fun communityStatShare(
        articleId: String,
        gameId: String,
        type: Int,
        communityId: String
    ) {
        viewModelScope.launch(CoroutineErrorLogger(CoroutineExceptionHandler)) {
            val map = arrayMapOf<String, Any>()
            map["articleId"] = articleId
            map["gameId"] = gameId
            map["type"] = type
            map["communityId"] = communityId
            BTApp.getInstances().httpServerKt.recordCommunityShare(BasePresenter.buildGetParams(map))
        }
    }

    /**
     *  删除帖子
     */
    fun communityDel(commentId: String) {
        val map = HashMap<String, Any>()
        map["commentId"] = commentId

        // Disposing the previous request under the same key means a second delete issued before
        // the first one answers cancels the first one's callbacks, so only the newest result is
        // shown.
        subscriptionMap["community/deleteAppCommunityComment"]?.dispose()
        subscriptionMap["community/deleteAppCommunityComment"] =
            BTApp.getInstances().httpServer.deleteCommunityComment(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This reset runs after the assignment above has finished, because observeOn
                    // posts results to the main thread rather than delivering them inline.
                    subscriptionMap["community/deleteAppCommunityComment"] = null
                    TaskUtils.post2 {
                        MessageUtil.showMessage(it.message)
                        // The empty payload tagged refresh_community_detail_page tells subscribers
                        // to reload. The same event follows a lock but not a move.
                        EventBus.getDefault().post("", "refresh_community_detail_page")
                    }
                }, {
                    subscriptionMap["community/deleteAppCommunityComment"] = null
                    // Failures are only logged and the user sees no message, unlike a failed
                    // moveCommunityModuleCommit.
                    AppLogUtil.logError("communityDel", it.toString())
                })
    }

    /**
     *  锁帖接口
     */
    fun lockCommunity(commentId: String, lockStatus: Int, moduleId: String, config: ShareBean) {

        val map = HashMap<String, Any>()
        map["commentId"] = commentId
        // The server's type field receives moduleId here, while moveCommunityModuleCommit sends
        // type and moduleId as separate fields.
        map["type"] = moduleId
        map["lockStatus"] = lockStatus

        subscriptionMap["community/lockCommunityComment"]?.dispose()
        subscriptionMap["community/lockCommunityComment"] =
            BTApp.getInstances().httpServer.lockCommunityComment(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["community/lockCommunityComment"] = null
                    TaskUtils.post2 {
                        EventBus.getDefault().post("", "refresh_community_detail_page")
                        MessageUtil.showMessage(it.message)
                    }
                }, {
                    subscriptionMap["community/lockCommunityComment"] = null
                    // The log entry uses the communityDel tag, so lock failures appear in logs
                    // under the delete label.
                    AppLogUtil.logError("communityDel", it.toString())
                })
    }

    /**
     * 移动帖子所属版块
     * @param type Int                      类型
     * @param communityId String            社区id
     * @param moduleId String               版块id
     * @param commentId String              评论id
     */
    fun moveCommunityModuleCommit(type: Int, communityId: String, moduleId: String, commentId: String) {
        val map = HashMap<String, Any>()
        map["type"] = type
        map["communityId"] = communityId
        map["moduleId"] = moduleId
        map["commentId"] = commentId
        subscriptionMap["community/moveCommunityModule"]?.dispose()
        subscriptionMap["community/moveCommunityModule"] =
            BTApp.getInstances().httpServer.moveCommunityModule(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["community/moveCommunityModule"] = null
                    TaskUtils.post2 {
                        MessageUtil.showMessage(it.message)
                    }
                }, {
                    subscriptionMap["community/moveCommunityModule"] = null
                    // Unlike delete and lock, a failed move also shows the throwable's message to
                    // the user, besides logging it.
                    TaskUtils.post2 { MessageUtil.showMessage(it.message) }
                    AppLogUtil.logError("communityDel", it.toString())
                })
    }


    /**
     *  检查用户管理权限
     */
    fun getManagerCodes(communityId: String, tid: String, listener: CommunityDataCallback) {

        val map = HashMap<String, Any>()
        map["communityId"] = communityId
        map["tid"] = tid

        subscriptionMap["yunXinImApp/communityCheckUserManager"]?.dispose()
        subscriptionMap["yunXinImApp/communityCheckUserManager"] =
            BTApp.getInstances().httpServer.checkCommunityUserManager(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["yunXinImApp/communityCheckUserManager"] = null
                    // On success, data is cast to CommunityManagerBean; a null or differently
                    // typed data field would throw inside the success callback instead of reaching
                    // fail.
                    if (it.isSuccess) listener.success(it.data as CommunityManagerBean) else listener.fail(it.message)
                }, {
                    subscriptionMap["yunXinImApp/communityCheckUserManager"] = null
                    // A throwable with no message reaches fail as the text "null", because
                    // toString on a null String? returns that string.
                    listener.fail(it.message.toString())
                })
    }

    /**
     *  获取禁言状态
     */
    fun getCommunityStatus(
        commentId: String,
        listener: CommunityStatusListener
    ) {
        val map = HashMap<String, Any>()
        map["commentId"] = commentId

        // Disposing an earlier pending check drops its listener, so that caller never receives
        // successStatus, not even the default bean.
        subscriptionMap["yunXinImApp/communityCheckUserMute"]?.dispose()
        subscriptionMap["yunXinImApp/communityCheckUserMute"] =
            BTApp.getInstances().httpServer.checkCommunityUserMute(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["yunXinImApp/communityCheckUserMute"] = null
                    // Every outcome reports successStatus: a failed response or network error yields a
                    // default CommunityStatusBean, so the listener has no error path to handle.
                    if (it.isSuccess) listener.successStatus(it.data as CommunityStatusBean) else listener.successStatus(
                        CommunityStatusBean()
                    )
                }, {
                    subscriptionMap["yunXinImApp/communityCheckUserMute"] = null
                    listener.successStatus(
                        CommunityStatusBean()
                    )
                })
    }

    /**
     *  获取锁帖原因列表
     */
    fun getLockReason(listener: LockReasonListener) {
        // The request carries an empty field map, so any parameters come from setGetParams alone.
        val map = HashMap<String, Any>()

        subscriptionMap["community/getLockCommunityCommentReason"]?.dispose()
        subscriptionMap["community/getLockCommunityCommentReason"] =
            BTApp.getInstances().httpServer.getLockCommunityReasons(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["community/getLockCommunityCommentReason"] = null
                    // Reasons are read from dataList, so this response is a list model rather than
                    // the single data object the other getters cast. onError receives the server's
                    // message.
                    if (it.isSuccess) listener.onReasonsLoaded(it.dataList) else listener.onError(it.message)
                }, {
                    subscriptionMap["community/getLockCommunityCommentReason"] = null
                    // Network errors pass the throwable's toString, which includes its class name,
                    // unlike the message-only text the other getters send.
                    listener.onError(it.toString())
                })

    }

    /**
     *  社区配置列表
     */
    fun communityModelConfigList(
        gameId: String,
        communityId: String,
        listener: CommunityConfigCallback
    ) {

        val map = HashMap<String, Any>()
        // gameId is sent as objId, and type is fixed at 1 for every config request.
        map["objId"] = gameId
        map["communityId"] = communityId
        map["type"] = 1

        subscriptionMap["community/getconfiglist"]?.dispose()
        subscriptionMap["community/getconfiglist"] =
            BTApp.getInstances().httpServer.getCommunityConfigList(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["community/getconfiglist"] = null
                    // As in getManagerCodes, a null or differently typed data field throws inside
                    // this callback instead of reaching onError.
                    if (it.isSuccess) listener.onSuccess(it.data as CommunityConfigListBean) else listener.onError(
                        it.message
                    )
                }, {
                    subscriptionMap["community/getconfiglist"] = null
                    listener.onError(it.message.toString())
                })
    }
}
