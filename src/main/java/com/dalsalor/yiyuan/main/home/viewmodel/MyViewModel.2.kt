/*
 * Loads and holds the data behind the user's "My" page: own and recommended circles, own and
 * recommended games, modules, H5 games, option settings, message and red-point status, and a
 * red-envelope tip. Each result goes to its own LiveData or ObservableField for the UI to observe.
 * Most Rx requests are kept in subscriptionMap under an endpoint key, and a new call disposes the
 * pending one for that key. Circle, game and module loads are coroutines whose Job is cancelled
 * before a relaunch. The remaining functions turn an IMMessage or RecentContact into preview text
 * and a prefix for a circle row.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.util.Log
import androidx.collection.ArrayMap
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.ModuleBean
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.TopicAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.init.MyOptionsBean
import com.dalsalor.yiyuan.bean.main.H5GameBean
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.norteria.kapaiougdt00.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import x0.RedPointListener
import com.dalsalor.yiyuan.manager.RoomExitTimeCache
import history.MessageHistoryService

class MyViewModel : BaseVM<UserData>() {
    private var h5GameDisposable: Disposable? = null
    /**
     * Jobs of the running coroutine loads. getMyGame, getMyCircleList and getModule each cancel
     * their previous job before starting another, so only the newest load can write its LiveData.
     */
    private var gameJob: Job? = null
    private var circleJob: Job? = null
    private var moduleJob: Job? = null

    /**
     * 小红点
     */
    private val redPointLiveData: MutableLiveData<BaseDataModel<MessageRedPointBean>> = MutableLiveData()
    /**
     * Set by getRedEnvelopeTips to true when at least one returned group is not muted, and to
     * false otherwise.
     */
    val redEnvelopeTip: ObservableField<Boolean> = ObservableField(false)
    private val myOptionsLiveData: MutableLiveData<BaseDataModel<List<MyOptionsBean>>> = MutableLiveData()

    /**
     * Set by getH5GameList to the page result, or to an empty list when the request fails.
     */
    private var h5GamesLiveData: MutableLiveData<List<H5GameBean>> = MutableLiveData()
    fun getH5Games(): MutableLiveData<List<H5GameBean>> {
        return h5GamesLiveData
    }

    /**
     * Fully qualified class name, used as the log tag by getValidMessage and the circle loader.
     */
    internal val TAG: String = MyViewModel::class.java.name

    /**
     * 我的圈子
     */
    private val myCircleList: MutableLiveData<List<MyInterestCircleBean>> = MutableLiveData()
    fun getMyCircleListData(): LiveData<List<MyInterestCircleBean>> = myCircleList

    /**
     * 推荐圈子
     */
    private val recommendCircleList: MutableLiveData<List<MyInterestCircleBean>> = MutableLiveData()
    fun getRecommendCircleList(): LiveData<List<MyInterestCircleBean>> = recommendCircleList

    /**
     * 我的游戏
     */
    private val gameList: MutableLiveData<List<GameInfoResult.DataBean>> = MutableLiveData()
    fun getGames(): LiveData<List<GameInfoResult.DataBean>> = gameList

    /**
     * 推荐游戏
     */
    private val recommendGameList: MutableLiveData<List<GameInfoResult.DataBean>> = MutableLiveData()
    fun getRecommendGames(): LiveData<List<GameInfoResult.DataBean>> = recommendGameList

    /**
     * 板块
     */
    private val moduleList: MutableLiveData<List<ModuleBean>> = MutableLiveData()
    fun getModuleList(): LiveData<List<ModuleBean>> = moduleList

    /**
     * Kept between calls and sent as the query of getH5GameList, which sets pageSize to 20 each
     * time.
     */
    private var h5GameParams: HashMap<String, Any> = HashMap()

    /**
     * 获取小红点数据
     */
    fun getRedPointData(): MutableLiveData<BaseDataModel<MessageRedPointBean>> {
        return redPointLiveData
    }

    /**
     * 查询小红点
     */
    fun getMyRedPoint(listener: RedPointListener) {
        // The point type list holds a single value, 49, the same value clearRedPoint passes as
        // infoType.
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["pointTypes"] = listOf(49)
        // A pending query under this key is disposed first, so only the latest response reaches a
        // listener.
        subscriptionMap["redPoint/appRedPointShow"]?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Work runs on the io scheduler and results arrive on the main thread. The error callback
        // is empty, so on failure the listener is never called.
        subscriptionMap["redPoint/appRedPointShow"] =
            BTApp.getInstances().httpServer.getAppRedPointShow(setPostParams(paramsMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    MyViewModelGetMyRedPointSuccessHandler(listener).invoke(it)
                }, {
                })
    }


    /**
     * Only a bubble of type AIT marks the circle's recent contact as looked at in AitManager.
     * Unread bubbles and NONE bubbles leave it alone.
     */
    fun handleAitBubble(myInterestCircleBean: MyInterestCircleBean) {
        val bubble = myInterestCircleBean.bubble
        if (bubble?.chatGroupPromptType == ChatGroupPromptType.AIT) {
            AitManager.markMessageLooked(myInterestCircleBean.recentContact)
        }
    }

    /**
     * 查询我的圈子列表
     */
    fun getMyCircleList(loadContent: Boolean = true, clear: Boolean = true) {
        // The empty exception handler swallows failures, so a failed load keeps the old LiveData
        // values and does not crash.
        circleJob?.cancel()
        circleJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            getMyCircleListSuspend(loadContent, clear)
        }
    }

    /**
     * 查询我的游戏列表
     */
    fun getMyGame(loadContent: Boolean = true, clear: Boolean = true) {
        gameJob?.cancel()
        gameJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            getMyGameSuspend(loadContent, clear)
        }
    }

    /**
     * 获取推荐圈子列表
     */
    suspend fun getRecommendCircleListSuspend() {
        // Asks for page 1 with a page size of 3. Any non-zero response code returns without
        // changing recommendCircleList.
        val paramsMap: MutableMap<String, Any> = mutableMapOf()
        paramsMap["pageSize"] = 3
        paramsMap["pageNo"] = 1
        val data = BasePresenter.buildPostBody(paramsMap)
        val response = BTApp.getInstances().httpServerKt.getRecommendCircles(data)
        if (response.code != 0) {
            return
        }
        // Null entries are dropped from the page result before it is posted.
        withContext(Dispatchers.Main) {
            recommendCircleList.postValue(response.dataPage.getResult().filterNotNull())
        }

    }

    /**
     * 清除小红点
     */
    fun clearRedPoint(listener: RedPointListener) {
        // Same key pattern as getMyRedPoint: a pending update is disposed before the new one is
        // stored.
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["infoType"] = 49
        subscriptionMap["redPoint/updateAppRedPoint"]?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        subscriptionMap["redPoint/updateAppRedPoint"] =
            BTApp.getInstances().httpServer.updateAppRedPoint(setPostParams(paramsMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    MyViewModelClearRedPointSuccessHandler(listener).invoke(it)
                }, {
                })
    }

    /**
     * Does nothing while logged out. This chain sets no schedulers, so postValue is used to update
     * the LiveData from whatever thread emits.
     */
    fun getMessageStatus() {
        if (!UserManager.getInstance().isLoggedIn) {
            return
        }
        val param = hashMapOf<String, Any>(
            "msgSource" to 0,
        )
        RxUtils.getInstance().disposeQuietly(subscriptionMap["messageType/getRedPoint"])
        val observable = BTApp.getInstances().httpServer.getMessageRedPoint(setGetParams(param))
        subscriptionMap["messageType/getRedPoint"] = observable.subscribe({
            // The map entry is cleared on success, so the finished disposable is not kept around.
            subscriptionMap["messageType/getRedPoint"] = null
            getRedPointData().postValue(it)
        }, {

        })
    }

    /**
     * Does nothing while logged out. Responses that are not successful are filtered out, so the
     * tip keeps its previous value.
     */
    fun getRedEnvelopeTips() {
        if (!UserManager.getInstance().isLoggedIn) {
            return
        }
        RxUtils.getInstance().disposeQuietly(subscriptionMap["yunXinImApp/getHbRedPoint"])
        subscriptionMap["yunXinImApp/getHbRedPoint"] = BTApp.getInstances().httpServer.getHbRedPoint(BasePresenter.buildGetParams(mutableMapOf()))
            .filter { it.isSuccess }
            .map { it.data }
            .subscribe({
                // Entries with do-not-disturb enabled are dropped. For example, with [a, b] where
                // a is muted only [b] is left, so the tip becomes true. If both are muted the tip
                // becomes false.
                val unmutedTids = it.filter { tid ->
                    !DisturbHelper.instance.isDisturbEnabledForCurrent(tid)
                }
                redEnvelopeTip.set(unmutedTids.isNotEmpty())
            }, {


            })
    }

    fun getMyOptionsData(): MutableLiveData<BaseDataModel<List<MyOptionsBean>>> {
        return myOptionsLiveData
    }

    /**
     * Unlike most requests here, this subscription is not kept in subscriptionMap, so overlapping
     * calls each post a result.
     */
    @SuppressLint("CheckResult")
    fun getMyOptions() {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["code"] = "641c6d16b3b843dcacd24c3467edb9bd"
        BTApp.getInstances().httpServer.getMyOptionsSettings(BasePresenter.buildGetParams(paramsMap))
            .subscribe({
                getMyOptionsData().postValue(it)
            }, {
                // On error an onFail model carrying the throwable's message is posted, so
                // observers can tell a failure from a success.
                getMyOptionsData().postValue(BaseDataModel.onFail(it.message))
            })
    }

    /**
     * Suspends until the replies request finishes and resumes with the response's isSuccess. An Rx
     * error resumes with false rather than throwing.
     */
    suspend fun getReplayMsgRemote(tidList: List<String>): Boolean = suspendCancellableCoroutine { cont ->
        val param = HashMap<String, Any>()
        val list = tidList.map { tid ->
            val l = RoomExitTimeCache.getInstance().get(tid)
            // A tid with no cached exit time is sent with 0. For example, [t1, t2] with only t1
            // cached at 1700 gives [{t1, 1700}, {t2, 0}].
            val exitTime = l?.toLong() ?: 0L
            mapOf(
                "tid" to tid,
                "exitTime" to exitTime
            )
        }
        param["exitList"] = list
        val getReplayMessage =
            BTApp.getInstances().httpServer.getMsgReplies(BasePresenter.buildPostBody(param))
        getReplayMessage.subscribe({
            cont.resume(it.isSuccess)
        }, {
            cont.resume(false)
        })
    }

    fun getH5GameList() {
        // Requests up to 20 playing H5 games. transformPageModel unwraps the page model before the
        // result is observed on the main thread.
        h5GameParams["pageSize"] = 20
        h5GameDisposable = BTApp.getInstances().httpServer.getPlayingH5Games(
            BasePresenter.buildGetParams(h5GameParams)
        )
            .compose(RxUtils.getInstance().transformPageModel())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getH5Games().postValue(it.getResult())
            }, {
                // On error an empty list is posted, so observers get a definite empty state.
                getH5Games().postValue(ArrayList())
                AppLogUtil.logDebug("MyViewModel", "error = " + it.message)
            })
    }

    /**
     * Returns the newest message that ReceiverUtil counts as visible. That is the contact's recent
     * message if it is visible; otherwise it is the first visible message in up to 9 older
     * messages pulled from history. Returns null if the recent message is not found or no
     * candidate qualifies.
     */
    suspend fun getValidMessage(recentContact: RecentContact): IMMessage? {
        val latestMessage = NimManager
            .getInstance()
            .queryMessageByUuid(
                recentContact.sessionType.value,
                recentContact.recentMessageId
            )
        if (latestMessage == null) {
            return null
        }
        if (ReceiverUtil.getInstance().isVisibleMessage(latestMessage)) {
            Log.d(TAG, "getValidMessage: 最新消息有效")
            return latestMessage
        }

        // Turns the callback API into a suspension. Every path resumes with a list, and failures
        // or exceptions give an empty list, so this step never throws.
        val history = suspendCancellableCoroutine<List<IMMessage>> { cont ->
            val future = MessageHistoryService
                .forSessionType(latestMessage.sessionType.value)
                ?.pullMessageHistoryExType(
                    latestMessage,
                    0,
                    9,
                    QueryDirectionEnum.QUERY_OLD,
                    emptyArray()
                )

            if (future != null) {
                future.setCallback(object : RequestCallback<List<IMMessage>> {
                    override fun onSuccess(result: List<IMMessage>?) {
                        cont.resume(result.orEmpty())
                    }

                    override fun onFailed(code: Int) {
                        cont.resume(emptyList())
                    }

                    override fun onException(exception: Throwable?) {
                        cont.resume(emptyList())
                    }
                })
                // When the coroutine is cancelled, the history request is aborted if the future is
                // an AbortableFuture.
                cont.invokeOnCancellation { (future as? AbortableFuture<*>)?.abort() }
            } else {
                // With no history service for this session type there are no fallback candidates,
                // so the result is null unless the recent message itself was visible.
                cont.resume(emptyList())
            }
        }

        Log.d(TAG, "getValidMessage: 获取最近的历史消息:${history}")

        var lastValidMessage = history.firstOrNull { message ->
            ReceiverUtil.getInstance().isVisibleMessage(message)
        }
        return lastValidMessage
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * 获取板块
     */
    fun getModule() {
        moduleJob?.cancel()
        // A response that is not successful, or that has null data, returns without touching
        // moduleList. The value is set directly because viewModelScope launches on the main
        // dispatcher.
        moduleJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val param = HashMap<String, Any>()

            val data = BTApp.getInstances().httpServerKt.getUserCenterModules(BasePresenter.buildGetParams(param))
                .takeIf { it.isSuccess }
                ?.data ?: return@launch

            moduleList.value = data
        }

    }


    /**
     * 获取我的圈子
     */
    private suspend fun getMyCircleListSuspend(loadContent: Boolean, clear: Boolean) {
        // coroutineScope ties the async children to circleJob, so cancelling the job also cancels
        // the parallel fetches, and their failures reach the job's handler.
        coroutineScope {
            // When loadContent is false, only the recommended circles are refreshed, and only if
            // clear is true. The user's own list stays as it is.
            if (!loadContent) {
                if (clear) {
                    getRecommendCircleListSuspend()
                }
                return@coroutineScope
            }

            // The circle list and recent contacts are not requested until NimManager reports that
            // its data sync has completed.
            NimManager.getInstance().waitNimDataSyncCompleted()
            Log.d(TAG, "waitNimDataSyncCompleted结束")

            val params = BasePresenter.buildGetParams(
                mutableMapOf<String, Any>(
                    "fromType" to 1
                )
            )

            // The server circle list and the recent contacts load at the same time. If the circle
            // call fails, coroutineScope still waits for the contact fetch before returning.
            val dataModelDeferred = async { BTApp.getInstances().httpServerKt.getMyInterestCircles(params) }
            val id2RecentContactDeferred = async { GroupSessionManager.getInstance().fetchRecentContacts() }

            val dataModel = dataModelDeferred.await()
            if (dataModel.isFail) {
                return@coroutineScope
            }
            val id2RecentContact = id2RecentContactDeferred.await()
            Log.d(TAG, "得到最新会话${id2RecentContact.map { it.value.contactId }}")
            // 得到我的圈列表
            val data = dataModel.data
            // Only the first three circles are decorated and published. For example, 5 circles
            // give indices 0..2, while 2 circles give both.
            val list = data.subList(0, data.size.coerceAtMost(3))
            Log.d(TAG, "得到群聊列表${list.map { it.circleTid }}")

            // When clear is true, fewer than three own circles launches a recommended-circle load
            // alongside; three or more empties the recommended list.
            if (clear) {
                if (list.size < 3) {
                    launch {
                        loadRecommendCircleList()
                    }
                } else {
                    recommendCircleList.value = emptyList()
                }
            }
            list.forEach { myInterestCircleBean ->
                val recentContact = id2RecentContact[myInterestCircleBean.circleTid] ?: return@forEach
                // The visible-message lookup runs once, and both the user-info and message steps
                // await that one Deferred. The prefix runs on its own.
                val validMessageDeferred = async { getValidMessageDeferred(recentContact) }

                val useInfoDeferred = async { getUseInfoDeferred(validMessageDeferred) }
                val messageDeferred = async { getMessageDeferred(validMessageDeferred) }
                val messagePrefixDeferred = async { getMessagePrefixDeferred(recentContact) }

                // The bubble shows the unread count, capped as "99+". For example, 150 gives
                // UNREAD "99+", 7 gives UNREAD "7", and 0 gives a NONE bubble. This replaces any
                // bubble set earlier.
                val bubble = recentContact.unreadCount.toInt().let {
                    if (it > 0) MyInterestCircleBean.Bubble(
                        ChatGroupPromptType.UNREAD,
                        if (it > 99) "99+" else it.toString()
                    )
                    else MyInterestCircleBean.Bubble(ChatGroupPromptType.NONE)
                }

                myInterestCircleBean.message = messageDeferred.await()
                myInterestCircleBean.messagePreFix = messagePrefixDeferred.await()
                myInterestCircleBean.fromUserInfo = useInfoDeferred.await()
                myInterestCircleBean.bubble = bubble
                myInterestCircleBean.recentContact = recentContact
            }
            // The order comes from MyViewModelGetMyCircleListComparator, built from the contact
            // map. sortedWith returns a new list and leaves data untouched.
            val circleComparator = MyViewModelGetMyCircleListComparator(id2RecentContact)
            myCircleList.value = list.sortedWith { a, b -> circleComparator.invoke(a, b) }
        }
    }


    /**
     * 获取我的游戏
     */
    private suspend fun getMyGameSuspend(loadContent: Boolean, clear: Boolean) {
        val map1 = BasePresenter.buildGetParams(ArrayMap<String, Any>())
        val dataModel = BTApp.getInstances().httpServerKt.getUserCenterGameList(map1)
        // One request returns both game lists. Failure or null data leaves both LiveData
        // unchanged.
        val userCenterGameBean = dataModel.takeIf { it.isSuccess }?.data ?: return
        // loadContent controls the user's own games and clear controls the recommended ones. With
        // both false, only the network call happens.
        if (loadContent) {
            gameList.value = userCenterGameBean.myGameList
        }
        if (clear) {
            recommendGameList.value = userCenterGameBean.recommendGameList
        }
    }


    /**
     * Picks the preview by message type. Tips use the raw content, notifications use
     * ReceiverUtil's text, text gets emoji spans, images get a fixed label, and other types go
     * through getContent. A null result becomes an empty string.
     */
    suspend fun getMessageContent(message: IMMessage): CharSequence {
        return when (message.msgType) {
            MsgTypeEnum.tip -> {
                message.content
            }

            MsgTypeEnum.notification -> ReceiverUtil.getInstance().getNotificationContent(message)
            MsgTypeEnum.text -> EmojiReplaceUtil
                .applyEmojiSpans(
                    SpannableString(message.content)
                )

            MsgTypeEnum.image -> {
                "[图片]"
            }

            else -> getContent(message)
        } ?: ""
    }

    suspend fun getMessageContentPrefix(recentContact: RecentContact): MyInterestCircleBean.MessagePreFix {
        // The contact and the value 10 go to NimManager to get the unread type. Only RED_PACKAGE
        // gets a spot with a red background, the red-packet icon, a red colour and a label. Any
        // other type has a null spot.
        val unReadType = NimManager.getInstance().getUnReadType(recentContact, 10)
        val spot = when (unReadType) {
            ChatGroupPromptType.RED_PACKAGE -> {
                MyInterestCircleBean.MessagePreFix.Spot(
                    R.drawable.bg_circle_spot_red,
                    R.drawable.ic_my_group_hb,
                    Color.parseColor("#FF424F"),
                    "红包"
                )
            }

            else -> {
                null
            }
        }
        return MyInterestCircleBean.MessagePreFix(unReadType, spot)
    }

    suspend fun getContent(msg: IMMessage): String {
        val context = BTApp.getContext()
        // Builds the preview from the attachment's class. An attachment of no listed class falls
        // back to the message's own content.
        return when (val attachment = msg.attachment) {
            is LinkAttachment -> {
                var content = context.getString(R.string.nim_link_des)
                attachment.title?.let {
                    content += it

                }
                content
            }

            is WikiAttachment -> {
                "[攻略]" + attachment.title
            }

            is RedPacketAttachment -> {
                val account = when {
                    // The sender is "我" when the message comes from the logged-in account, then
                    // the sender's nick, then empty.
                    msg.fromAccount == NimManager.getInstance().account -> "我"
                    msg.fromNick != null -> msg.fromNick
                    else -> ""
                }
                // A redPackStateType of 1 gives no suffix. Any other value, including null data,
                // appends "预告".
                val suffix = if (attachment.data?.redPackStateType == 1) "" else "预告"
                "[红包]${account}发了一个红包$suffix"
            }

            is RedEnvelopeMsgAttachment -> {
                val receiverAccount = attachment.receiverAccount
                "[红包]" + when (receiverAccount) {
                    // There are four wordings. The current account claimed its own packet, the
                    // current account claimed someone else's, someone else claimed the current
                    // account's, or neither party is the current account.
                    ReceiverUtil.getInstance().currentAccount -> {
                        when {
                            attachment.receiverAccount == attachment.senderAccount -> "你领取了自己发的红包"
                            else -> "你领取了${attachment.senderName}的红包"
                        }
                    }

                    else -> {
                        when (attachment.senderAccount) {
                            ReceiverUtil.getInstance().currentAccount -> {
                                "${attachment.receiverName}领取了你的红包"
                            }

                            else -> {
                                "${attachment.receiverName}领取了${attachment.senderName}的红包"
                            }
                        }
                    }
                }
            }

            is WikiIndividualAttachment -> {
                "[攻略]${attachment.wikiData?.title}"
            }

            is CommunityAttachment -> {
                "[帖子]${getCommunityContent(attachment)}"
            }

            is GameInfoAttachment -> {
                var content = context.getString(R.string.nim_link_des)
                val link = attachment.link
                val model =
                    link?.let { NimManager.getInstance().getNimGameInfo(it) }
                // The link label is followed by the game name, which getNimGameInfo looks up from
                // the attachment link.
                content += model?.data?.gameName
                content
            }

            is TopicAttachment -> {
                "[专题]" + attachment.title
            }

            else -> msg.content
        }
    }

    fun getCommunityContent(attachment: CommunityAttachment): CharSequence {
        return when (attachment.state) {
            // State 10 shows the plain description, with null becoming an empty string.
            10 -> {
                attachment.desc ?: ""
            }

            else -> {
                // Any other state prefers a non-empty title. Otherwise the description is parsed
                // as HTML and gets emoji spans.
                val title = attachment.title?.takeIf { it.isNotEmpty() }
                title ?: EmojiReplaceUtil.applyEmojiSpans(
                    SpannableString(
                        @Suppress("DEPRECATION")
                        Html.fromHtml(attachment.desc ?: "")
                    )
                )
            }
        }
    }
}
