/*
 * Backs the chat room screen: it holds the bindable ObservableField flags and LiveData streams the
 * UI watches, and fills them from BTApp's httpServer through RxJava subscriptions, suspend
 * wrappers or a coroutine. Most requests are stored in subscriptionMap under their endpoint path,
 * and each such call disposes whatever is already stored under that key before it stores its own,
 * so calling again drops the earlier in-flight request. Suspend methods wrap one Rx call in
 * suspendCancellableCoroutine and resume with a failure model or false/null instead of throwing.
 * The recommended game card reschedules its own polling on a main-looper Handler, with two
 * callback tokens and a CountDownTimer; resetGameCardState and onCleared tear these down.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.collection.arrayMapOf
import androidx.core.os.HandlerCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.GetImGameCardBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import com.dalsalor.yiyuan.bean.chart.ChartSubscribeGameBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.NimTeamMemberBean
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean
import com.dalsalor.yiyuan.bean.chart.OpenIdBean
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.main.RedPointBean
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean
import com.dalsalor.yiyuan.bean.wiki.WikiData
import com.dalsalor.yiyuan.manager.NimConfigManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.AppPackageUtils
import com.dalsalor.yiyuan.utils.DateUtils
import com.dalsalor.yiyuan.utils.RxUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.util3.AppConfig
import app.util3.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Each method talks to BTApp.getInstances().httpServer directly, and results reach the UI either
 * through setValue after observeOn(mainThread) or through postValue when no observer scheduler is
 * set.
 */
class ChartRoomViewModel : BaseVM<BaseResult>() {
    private val logTag = "ChartRoomViewModel"

    /**
     * 底部栏自定义数据
     */
    private val bottomNavigatorLiveData = MutableLiveData<ImGroupBottomNavigatorBean?>()

    /**
     * Read-only view of bottomNavigatorLiveData, so getBottomNavigator is the only writer.
     */
    val bottomNavigator: LiveData<ImGroupBottomNavigatorBean?>
        get() = bottomNavigatorLiveData

    /**
     * 引用消息
     */
    var replayBean = ObservableField<ReplayBean?>()

    /**
     * Gives replayBean an empty ReplayBean instead of null, so readers get an object until
     * something sets it; this block must stay below the replayBean declaration, because Kotlin
     * runs initializers in source order.
     */
    init {
        replayBean.set(ReplayBean())
    }

    /**
     * 更多弹窗
     */
    var tipsFlag = ObservableField<Boolean>(false)

    /**
     * 置顶标志
     */
    var sendFlag = ObservableField<Boolean>(false)

    /**
     * 置顶标志
     */
    var pinnedFlag = ObservableField<Boolean>(false)

    /**
     * 消息数
     * 例如：一条消息/置顶
     */
    var subtitle = ObservableField<String?>("1条消息")

    /**
     * 输入框
     */
    var inputText = ObservableField<String?>("")

    /**
     * 确认按钮
     */
    var okFlag = ObservableField<Boolean>(false)

    /**
     * 保存按钮
     */
    var actionFlag = ObservableField<Boolean>(false)

    /**
     * A plain flag that only setEnabled writes and only isEnabled reads; nothing else in this
     * class consults it.
     */
    private var enabled: Boolean = true

    /**
     * 添加房管显示
     */
    var showFlag = ObservableField<Boolean>(false)

    /**
     * 当前是否有房管
     */
    val newFlag = ObservableField<Boolean>(false)

    /**
     * 游戏卡片view
     */
    val visibleFlag = ObservableField<Boolean>(true)

    /**
     * 房间标题
     */
    val titleText = ObservableField<String?>("")


    /**
     * Set true when a recommended card is chosen and false by resetGameCardState; unlike
     * loadingFlag it does not follow the countdown.
     */
    val loadingLiveData = MutableLiveData<Boolean>(false)


    /**
     * True only while a card's countdown is running: the delayed reveal callback sets it, and the
     * timer's onFinish, a restart of polling, or resetGameCardState clears it.
     */
    val loadingFlag = ObservableField<Boolean>(false)

    /**
     * Receives the same bean as gameCardLiveData in the same step, one for data binding and one
     * for observers.
     */
    val gameCardData = ObservableField<GetImGameCardBean.Data?>()

    val gameCardLiveData = MutableLiveData<GetImGameCardBean.Data>()


    /**
     * Latest card countdown, kept so that the next poll, resetGameCardState and onCleared can
     * cancel it.
     */
    private var countDownTimer: CountDownTimer? = null


    /**
     * 预约游戏
     */
    val reserveGameResult: MutableLiveData<ChartSubscribeGameBean> by lazy {
        // Created on first access; only reserveGame posts to it, and only when the server returns
        // code 0.
        MutableLiveData<ChartSubscribeGameBean>()
    }

    /**
     * 在线用户
     */
    var onlineUserLiveData = MutableLiveData<BaseDataModel<NimOnlineUserListBean?>?>()

    /**
     * 红包节点提示tip
     */
    val redEnvelopeTipsLiveData = MutableLiveData<TopRedEnvelopeTipsBean>()


    /**
     * im 聊天加减满等提示消息
     */
    val messageLiveData = MutableLiveData<BaseDataModel<String>>()


    /**
     * 公告更新标识
     */
    val hasNewNotice = ObservableField(false)


    /**
     * 房管全局红点
     */
    val hasRedPoint = ObservableField(false)

    /**
     * 是否显示@提示
     */
    val showAtTip = ObservableField(false)


    /**
     * 表情控件
     */
    var emojiPagerLiveData = MutableLiveData<ControlEmojiPagerBean>()

    /**
     * 收藏表情
     */
    var emojiCollectLiveData = MutableLiveData<BaseDataModel<String>>()

    /**
     * 添加保存图片为自定义表情
     */
    var emojiAddLiveData = MutableLiveData<BaseDataModel<String>>()

    /**
     * 聊天类型获取
     */
    val roomTypeLiveData = MutableLiveData<ChartRoomTypeBean>()

    /**
     * 进入房间信息
     */
    val enterChartRoom: MutableLiveData<EnterChartBean> by lazy {
        MutableLiveData<EnterChartBean>()
    }

    /**
     * 群信息
     */
    val noticeLiveData: MutableLiveData<NinGroupDetailBean> by lazy {
        MutableLiveData<NinGroupDetailBean>()
    }

    /**
     * Every card timer runs on the main looper; callbacks carry tokenNextReq or tokenCountDown so
     * that one kind can be removed without the other.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 下一次请求定时的 Handler 标记
     */
    private val tokenNextReq by lazy { Any() }

    /**
     * 卡片延迟出现定时的 Handler 标记
     */
    private val tokenCountDown by lazy { Any() }


    /**
     * Starts or restarts the card polling loop for tid: it clears the old timers, requests the
     * card list, shows the first card whose app is not installed, schedules that card's countdown,
     * and posts itself again after the server's hold-up time plus 2 s. The loop stops when data,
     * dataList, nextHoldUpTime or nowTime is null, or when the request fails, because nothing
     * reschedules it on those paths.
     */
    fun getRecommendGameCard(tid: String) {
        // CountDownTimer.cancel does not call onFinish, so onFinish is called by hand to clear
        // loadingFlag right away.
        countDownTimer?.apply {
            cancel()
            onFinish()
        }
        // A null token removes both the pending next poll and the pending card reveal, so a
        // restart never leaves two loops running.
        mainHandler.removeCallbacksAndMessages(null)
        // Taken before the request so that the round-trip time can be added to the server's
        // nowTime.
        val reqStartTime = System.currentTimeMillis()

        //获取服务器当前时间请求
        //卡片延迟出现定时
        //延迟进入下一次请求定时

        RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/imGameCard"])
        // The tid is the only query parameter; the same tid is captured by the rescheduled call
        // below.
        val parma = BasePresenter.buildGetParams(arrayMapOf<String, Any>("tid" to tid))
        val disposable = BTApp.getInstances().httpServer
            .getImGameCard(parma)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                it.data != null
            }.map {
                it.data
            }.filter {
                it.dataList != null
            }.subscribe({
                // nextHoldUpTime is multiplied by 1000, while nowTime is used as it is, so the
                // code treats the first as seconds and the second as milliseconds.
                it.nextHoldUpTime?.let { nextHoldUpTime ->
                    // 从上次请求接口到定时器过期
                    val lastPollingTime = nextHoldUpTime.toLong() * 1000L
                    // 当前时间不是绝对准确的，有一定误差，误差不算进定时中
                    it.nowTime?.let { nowTime ->
                        val presentTime =
                            nowTime.toLong() + (System.currentTimeMillis() - reqStartTime)
                        // 定时中不能有负数
                        var waitTime = if (lastPollingTime - presentTime > 0) {
                            lastPollingTime - presentTime
                        } else 0L
                        //增加空闲时间2秒
                        waitTime += 2000L
                        Log.d(
                            logTag,
                            "getRecommendGameCard: 当前时刻->${DateUtils.formatTime(presentTime)} 下次请求接口时刻->${
                                DateUtils.formatTime(
                                    lastPollingTime
                                )
                            } 下次请求接口定时->$waitTime"
                        )

                        // Picks the first card whose packageName is set and not installed; cards
                        // with a null packageName are skipped. If none matches, no card is shown,
                        // but the next poll is still scheduled.
                        val recommendGameBean =
                            it.dataList.firstOrNull { item: GetImGameCardBean.Data ->
                                item.packageName?.let { name -> !AppPackageUtils.isAppInstalled(BTApp.getContext(), name) } ?: false
                            }
                        if (recommendGameBean != null) run card@{
                            // The exposure report uses the current NimManager room, and -1 when
                            // the card has no gameId.
                            GGSMD.reportImGamecardExposure(NimManager.getInstance().roomId, NimManager.getInstance().roomName, recommendGameBean.gameId ?: -1, recommendGameBean.gameName)
                            // The card is published before its timers are built, so it stays
                            // published even if countNum or endTime is missing.
                            loadingLiveData.value = true
                            gameCardData.set(recommendGameBean)
                            gameCardLiveData.value = recommendGameBean
                            //卡片倒计时
                            // A missing countNum or endTime skips only the card timers; the next
                            // request below is still scheduled.
                            val countTimer = recommendGameBean.countNum ?: return@card
                            // countNum is read as seconds; this becomes the length of the
                            // countdown in ms.
                            val oncePollingTime = countTimer.toLong() * 1000L
                            // 结束时间
                            val endTime = recommendGameBean.endTime ?: return@card
                            val displayEndTime = endTime.toLong() * 1000L
                            //显示卡片等待定时
                            val waitShowCardTime = displayEndTime - oncePollingTime - presentTime

                            Log.d(
                                logTag,
                                "getRecommendGameCard: 卡片展示结束时刻->${
                                    DateUtils.formatTime(
                                        displayEndTime
                                    )
                                } 卡片倒计时->$oncePollingTime 展示倒计时定时->$waitShowCardTime"
                            )

                            // onTick is empty, so the 1 s interval has no effect; only onFinish
                            // matters, and it hides the card state.
                            val recommendCountDownTimer =
                                object : CountDownTimer(oncePollingTime, 1000L) {
                                    override fun onTick(millisUntilFinished: Long) {
                                    }

                                    override fun onFinish() {
                                        loadingFlag.set(false)
                                    }
                                }
                            // Stored before the reveal is posted, so a reset can cancel it whether
                            // or not it has started.
                            countDownTimer = recommendCountDownTimer
                            // Tagged with tokenCountDown so that resetGameCardState can drop the
                            // reveal while the next poll stays scheduled.
                            HandlerCompat.postDelayed(mainHandler, {
                                loadingFlag.set(true)
                                recommendCountDownTimer.start()
                            }, tokenCountDown, waitShowCardTime)
                        }
                        //定时接口
                        HandlerCompat.postDelayed(mainHandler, { getRecommendGameCard(tid) },
                            tokenNextReq,
                            waitTime)
                    }

                }
            }, {
                // Errors are only printed, and since nothing is rescheduled here, a failed request
                // ends polling.
                it.printStackTrace()
            })
        // Stored so that the next call can dispose this request through RxUtils.disposeQuietly.
        subscriptionMap["yunXinImApp/imGameCard"] = disposable
    }

    /**
     * Suspends until the wiki popup request finishes. With no observeOn, the coroutine resumes on
     * the thread where httpServer emits. A failure resumes with BaseDataModel.onFail(message), so
     * callers get a model instead of an exception.
     */
    suspend fun getWikiPopup(
        roomId: String, status: Int,
        gameId: Int
    ) = suspendCancellableCoroutine<BaseDataModel<WikiData>> { continuation ->
        val options: MutableMap<String, Any?> = HashMap()
        options["roomId"] = roomId
        options["status"] = status
        options["gameId"] = gameId
        // Drops any earlier popup request stored under the same key before starting this one.
        RxUtils.disposeQuietly(subscriptionMap["gameWiki/getGameWikiPopUp"])
        val subscribe = BTApp.getInstances().httpServer
            .getGameWikiPopUp(setGetParams(options))
            .subscribe(
                { data -> continuation.resume(data) },
                { throwable ->
                    val dataModel: BaseDataModel<WikiData> =
                        BaseDataModel.onFail(throwable.message)
                    continuation.resume(dataModel)
                })
        subscriptionMap["gameWiki/getGameWikiPopUp"] = subscribe
    }

    /**
     * Registers an uploaded image (ossUrl) as a custom emoji. Both outcomes carry originUrl as
     * data, so the observer can tell which local image the result belongs to.
     */
    fun imageChangeToEmoji(ossUrl: String, originUrl: String) {
        val map = HashMap<String, Any>()
        map["picUrl"] = ossUrl
        RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/emojiAdd"])
        val subscription = BTApp.getInstances().httpServer.addEmoji(BasePresenter.buildPostBody(map))
            .subscribe({ beans: BaseDataModel<CollectEmojiBean> ->
                subscriptionMap["yunXinImApp/emojiAdd"] = null
                // Assigned in both branches below; there is no path that reads it unset.
                lateinit var result: BaseDataModel<String>
                if (beans.isSuccess) {
                    result = BaseDataModel.onSuccess(originUrl)
                    // The success message is set here; the failure branch keeps the server's
                    // message instead.
                    result.message = "添加成功"
                } else {
                    result = BaseDataModel.onFail(beans.message)
                    result.data = originUrl
                }
                // postValue is used because no observeOn is applied, so the callback thread is not
                // guaranteed to be the main one.
                emojiAddLiveData.postValue(result)
            }, { throwable ->
                subscriptionMap["yunXinImApp/emojiAdd"] = null
                val model = BaseDataModel.onFail<String?>("添加失败${throwable.message}")
                model.data = originUrl
                emojiAddLiveData.postValue(model)
            })
        subscriptionMap["yunXinImApp/emojiAdd"] = subscription
    }

    /**
     * Reads the switchConfig entries and posts a ControlEmojiPagerBean that starts from its
     * defaults; entry type 6 or 7 with status 0 turns off network or collected emoji. The model is
     * posted even when code is non-zero, while an error posts nothing. The subscription is not
     * kept in subscriptionMap.
     */
    @SuppressLint("CheckResult")
    fun getEmojiStateValue() {
        val params = mutableMapOf<String, Any?>().apply {
            put("code", "switchConfig")
        }
        BTApp.getInstances().httpServer.getChoiceConfigs(BasePresenter.buildGetParams(params)).subscribe(
            { result: BaseDataModel<List<ChoiceConfigBean>> ->
                val model = ControlEmojiPagerBean()
                if (result.code == 0) {
                    // Example: entries {type 6, status 0} and {type 7, status 1} turn off
                    // showNetworkEmoji only and leave showCollectEmoji at its default.
                    result.data.forEach {
                        if (it.type == 6 && it.status == 0) {
                            model.showNetworkEmoji = false
                        }
                        if (it.type == 7 && it.status == 0) {
                            model.showCollectEmoji = false
                        }
                    }
                }
                emojiPagerLiveData.postValue(model)
            }, { })
    }

    /**
     * Asks for the room's message count and resumes on the main thread with the server result, or
     * with BaseDataModel.onFail, which the return type accepts as a BaseResult.
     */
    suspend fun nimMessageAddUp(tid: String) =
        suspendCancellableCoroutine<BaseResult> { continuation ->
            val options: MutableMap<String, Any> = HashMap()
            options["tid"] = tid
            RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/roomMessageCount"])
            val subscription = BTApp.getInstances().httpServer
                .getRoomMessageCount(setPostParams(options))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { continuation.resume(it) },
                    { throwable ->
                        val result = BaseDataModel.onFail<Any>(throwable.message)
                        continuation.resume(result)
                    }
                )
            subscriptionMap["yunXinImApp/roomMessageCount"] = subscription
        }

    /**
     * Sends the message uuids as one messageIds list and resumes with the list model, or with a
     * failed list model on error.
     */
    suspend fun nimQuestionAnswerCount(uuids: ArrayList<String>) =
        suspendCancellableCoroutine<BaseDataListModel<AnswerCountBean>> { continuation ->
            val options: MutableMap<String, Any> = HashMap()
            options["messageIds"] = uuids
            RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/getQuestionAnswerCount"])
            val subscription = BTApp.getInstances().httpServer
                .getQuestionAnswerCount(setPostParams(options))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { continuation.resume(it) },
                    { throwable ->
                        val result = BaseDataListModel.onFail<AnswerCountBean>(throwable.message)
                        continuation.resume(result)
                    }
                )
            subscriptionMap["yunXinImApp/getQuestionAnswerCount"] = subscription
        }

    /**
     * Sends a report about accId in room tid, with the related msgId; content may be null and is
     * passed on as it is.
     */
    suspend fun nimReportSomeone(
        tid: String,
        accId: String,
        type: Int,
        content: String?,
        msgId: Long
    ) =
        suspendCancellableCoroutine<BaseResult> { continuation ->
            val map = mapOf(
                "accid" to accId, "type" to type, "tid" to tid, "content" to content,
                "msgid" to msgId
            )
            RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/reportUser"])
            val subscription =
                BTApp.getInstances().httpServer.reportUser(setPostParams(map))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ continuation.resume(it) }, {
                        val model: BaseResult = BaseDataModel.onFail<Any>(it.message)
                        continuation.resume(model)
                    })
            subscriptionMap["yunXinImApp/reportUser"] = subscription
        }

    /**
     * RxUtils.transformDataModel unwraps the response to the bean that noticeLiveData receives;
     * errors are swallowed, so the LiveData keeps its old value.
     */
    fun getGroupDetail(tid: String) {
        RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/getRoomDetail"])
        val map = HashMap<String, Any>()
        map["tid"] = tid
        val subscription = BTApp.getInstances().httpServer.getRoomDetail(setGetParams(map))
            .compose(RxUtils.transformDataModel<NinGroupDetailBean>())
            .subscribe({ bean: NinGroupDetailBean ->
                subscriptionMap["yunXinImApp/getRoomDetail"] = null
                noticeLiveData.postValue(bean)
            }, { })
        subscriptionMap["yunXinImApp/getRoomDetail"] = subscription
    }

    /**
     * Builds the recall request from the message itself (serverId, time, sessionId as tid), plus
     * the recall type, the sender and the acting manager.
     */
    suspend fun nimRevokeMessage(
        message: IMMessage,
        type: Int,
        accId: String,
        managerId: String
    ) = suspendCancellableCoroutine<BaseResult> { continuation ->
        val paramsMap = mapOf(
            "deleteMsgid" to message.serverId,
            "timetag" to message.time,
            "accid" to accId,
            "tid" to message.sessionId,
            "recallType" to type,
            "managerId" to managerId
        )
        RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/messageRecall"])
        val disposable = BTApp.getInstances().httpServer.recallMessage(setPostParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ continuation.resume(it) }, {
                continuation.resume(BaseDataModel.onFail<Any>(it.message))
            })
        subscriptionMap["yunXinImApp/messageRecall"] = disposable
    }

    /**
     * Hides the current card and stops its countdown. It removes only tokenCountDown callbacks, so
     * the next poll stays scheduled and a new card can still appear. cancel() skips onFinish, so
     * both flags are cleared here.
     */
    fun resetGameCardState() {
        mainHandler.removeCallbacksAndMessages(tokenCountDown)
        countDownTimer?.apply {
            cancel()
        }
        loadingLiveData.value = false
        loadingFlag.set(false)
    }

    /**
     * Reserves gameId and, on code 0, posts the status together with the caller's type, so the
     * observer knows which entry point triggered it. Any other code or an error posts nothing.
     */
    fun reserveGame(gameId: Int, type: Int) {
        val map = HashMap<String, Any>()
        map["gameId"] = gameId
        var disposable: Disposable? = subscriptionMap["game/reserve"]
        if (disposable != null) {
            if (!disposable.isDisposed) disposable.dispose()
        }
        disposable = BTApp.getInstances().httpServer.reserveGame(BasePresenter.buildGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ rusult: ReserveRusult ->
                val (code, _, status) = rusult
                subscriptionMap["game/reserve"] = null
                if (code == 0) {
                    reserveGameResult.postValue(ChartSubscribeGameBean(type, status))
                }
            }) { throwable ->
                subscriptionMap["game/reserve"] = null
                throwable.printStackTrace()
            }
        subscriptionMap["game/reserve"] = disposable
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Mutes (mute 1) or changes mute state for accId in tid. time is sent only when muting. The
     * server message is toasted only when a mute fails, not an unmute. Resumes true only for code
     * 0, and false on any other code or error.
     */
    suspend fun setMuteStatus(tid: String, accId: String, mute: Int, time: Long) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val map = HashMap<String, Any>()
            map["tid"] = tid
            map["accid"] = accId
            map["mute"] = mute
            if (mute == 1) {
                map["time"] = time
            }
            RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/userMuteManagement"])
            val subscription = BTApp.getInstances().httpServer.manageUserMute(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mode: BaseResult ->
                    subscriptionMap["setting/getByCode"] = null
                    if (mode.code == 0) {
                        continuation.resume(true)
                    } else {
                        if (mute == 1) {
                            ToastUtil.showMessageOnApp(mode.message)
                        }
                        continuation.resume(false)
                    }
                }) { throwable ->
                    subscriptionMap["setting/getByCode"] = null
                    continuation.resume(false)
                }
            subscriptionMap["yunXinImApp/userMuteManagement"] = subscription
        }

    /**
     * Resumes with the member model only for code 0; any other code or an error resumes with null,
     * so callers must handle null.
     */
    suspend fun getMuteInfo(tid: String) =
        suspendCancellableCoroutine<BaseDataModel<NimTeamMemberBean>?> {
            val map = HashMap<String, Any>()
            map["tid"] = tid
            RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/getImUserRoomInfo"])
            val subscription = BTApp.getInstances().httpServer.getImUserRoomInfo(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: BaseDataModel<NimTeamMemberBean> ->
                    subscriptionMap["yunXinImApp/getImUserRoomInfo"] = null
                    if (bean.code == 0) {
                        it.resume(bean)
                    } else it.resume(null)
                }) { _ ->
                    subscriptionMap["yunXinImApp/getImUserRoomInfo"] = null
                    it.resume(null)
                }
            subscriptionMap["yunXinImApp/getImUserRoomInfo"] = subscription
        }

    /**
     * Uploads one cached image file as multipart and resumes with the server's list model, or with
     * a failed list model on error.
     */
    suspend fun uploadGlideCachePath(filePath: String, fileSuffix: String) =
        suspendCancellableCoroutine<BaseDataListModel<String>> { continuation ->

            RxUtils.disposeQuietly(subscriptionMap["upload/uploadImgForBusiness"])
            val subscription = BTApp.getInstances().httpServer.uploadBusinessImage(
                BasePresenter.buildMultipartBody(
                    listOf(
                        filePath
                    ), 3, fileSuffix
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    subscriptionMap["upload/uploadImgForBusiness"] = null
                    continuation.resume(it)
                }) { throwable -> continuation.resume(BaseDataListModel.onFail(throwable.message)) }
            subscriptionMap["upload/uploadImgForBusiness"] = subscription

        }

    /**
     * 获取禁言时间
     */
    @SuppressLint("CheckResult")
    fun getMuteTime() {
        // muteTimes is cached globally in NimConfigManager, so once it holds entries the request
        // is skipped; after an error it stays empty and the next call tries again.
        if (NimConfigManager.getInstance().muteTimes.size > 0) {
            return
        }
        val params = mutableMapOf<String, Any?>().apply {
            put("code", "cf60d1e019cf480a9c24de483cebba1b")
        }
        BTApp.getInstances().httpServer.getMuteTime(setGetParams(params))
            .compose(RxUtils.transformDataModel<JsonElement>())
            .subscribe(
                { result ->
                    val type7 = object : TypeToken<ArrayList<MuteTimeBean?>?>() {}.type
                    val gson = Gson()
                    val list = gson.fromJson<ArrayList<MuteTimeBean>>(result, type7)
                    NimConfigManager.getInstance().muteTimes = list
                }, { })
    }

    /**
     * Cancels the countdown and every Handler callback, so the self-posting poll does not outlive
     * the view model through the main looper.
     */
    public override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 获取房管全局红点
     */
    fun getMyRedPoint(type: Int) {
        val map: MutableMap<String, Any> =
            HashMap()
        map["pointTypes"] = type

        var disposable = subscriptionMap["redPoint/appRedPointShow"]
        if (disposable != null) {
            if (!disposable.isDisposed) disposable.dispose()
        }
        disposable = BTApp.getInstances()
            .httpServer
            .getAppRedPointShow(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { bean: RedPointBean ->
                    if (bean.code == 0) {
                        for (appRedPointShowBean in bean.dataList) {
                            if (appRedPointShowBean.pointType == 35 && appRedPointShowBean.pointNum > 0) {
                                hasNewNotice.set(true)
                                return@subscribe
                            }
                        }
                        for (appRedPointShowBean in bean.dataList) {
                            if (appRedPointShowBean.pointType == 39 && appRedPointShowBean.pointNum > 0) {
                                hasRedPoint.set(true)
                                return@subscribe
                            }
                        }
                    }
                }) { }
        subscriptionMap["redPoint/appRedPointShow"] = disposable

    }

    /**
     * Announces entry into room tid. On success it turns AppConfig.resumeOnWifi off and sets
     * enterChartRoom on the main thread; on error it only clears the key.
     */
    fun enterRoom(tid: String, type: Int) {
        val map: MutableMap<String, Any?> = HashMap()
        map["enterType"] = type
        map["tid"] = tid
        RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/enterRoom"])
        val subscription = BTApp.getInstances().httpServer.enterRoom(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ bean: EnterChartBean? ->
                subscriptionMap["yunXinImApp/enterRoom"] = null
                AppConfig.resumeOnWifi = false
                enterChartRoom.value = bean
            }) { subscriptionMap["yunXinImApp/enterRoom"] = null }
        subscriptionMap["yunXinImApp/enterRoom"] = subscription
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * 把自定义表情加入到自己的收藏列表
     */
    fun addEmojiToSelfEmoji(emojiId: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["emojiId"] = emojiId
        RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/emojiCollect"])
        val subscription =
            BTApp.getInstances().httpServer.collectEmoji(BasePresenter.buildPostBody(map)).subscribe(
                { data: BaseDataModel<String> ->
                    subscriptionMap["yunXinImApp/emojiCollect"] = null
                    data.data = emojiId.toString()
                    emojiCollectLiveData.postValue(data)
                }, { throwable ->
                    subscriptionMap["yunXinImApp/emojiCollect"] = null
                    val data: BaseDataModel<String> =
                        BaseDataModel.onFail(throwable.message)
                    data.data = emojiId.toString()
                    emojiCollectLiveData.postValue(data)
                })
        subscriptionMap["yunXinImApp/emojiCollect"] = subscription
    }

    /**
     * Clears hasRedPoint only when the server returns code 0; hasNewNotice is left as it is.
     */
    fun clearRedPoint(infoType: Int) {
        val map: MutableMap<String, Any> =
            HashMap()
        map["infoType"] = infoType
        var disposable =
            subscriptionMap["redPoint/updateAppRedPoint"]
        if (disposable != null) {
            if (!disposable.isDisposed) disposable.dispose()
        }
        disposable = BTApp.getInstances()
            .httpServer
            .updateAppRedPoint(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { bean: BaseResult ->
                    if (bean.code == 0) {
                        hasRedPoint.set(false)
                    }
                }) { }
        subscriptionMap["redPoint/updateAppRedPoint"] = disposable
    }

    /**
     * A null s is sent as an empty tid. Success posts model?.data, which may be null. An error
     * posts a fresh ChartRoomTypeBean, so observers still receive a value.
     */
    fun getDisCountBean(s: String?) {
        val map: MutableMap<String, Any?> = HashMap()
        if (s == null) {
            map["tid"] = ""
        } else {
            map["tid"] = s
        }
        RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/getRoomDetailByTid"])
        val subscription =
            BTApp.getInstances().httpServer.getRoomDetailByTid(setGetParams(map))
                .subscribe({ model: BaseDataModel<ChartRoomTypeBean>? ->
                    roomTypeLiveData.postValue(
                        model?.data
                    )
                }, { roomTypeLiveData.postValue(ChartRoomTypeBean()) })
        subscriptionMap["yunXinImApp/getRoomDetailByTid"] = subscription
    }

    /**
     * type is fixed to 0. On a server failure the original model is replaced by a failure model
     * that keeps only its message, so observers never see partial data.
     */
    fun getOnlineUser(tid: String) {
        val paramsMap = mutableMapOf<String, Any?>().apply {
            put("tid", tid)
            put("type", 0)
        }
        RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/getImRoomOnlineUsers"])
        val subscription =
            BTApp.getInstances().httpServer.getImRoomOnlineUsers(setGetParams(paramsMap))
                .subscribe({ model: BaseDataModel<NimOnlineUserListBean?> ->
                    subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = null
                    if (model.isSuccess) {
                        onlineUserLiveData.postValue(model)
                    } else {
                        onlineUserLiveData.postValue(BaseDataModel.onFail(model.message))
                    }
                }, { e ->
                    subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = null
                    onlineUserLiveData.postValue(BaseDataModel.onFail(e.message))
                })
        subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = subscription
    }

    /**
     * Runs in viewModelScope, so setting bottomNavigatorLiveData.value directly is allowed. gameId
     * is sent only when it is non-null. Any exception is printed, and the LiveData keeps its
     * previous value.
     */
    fun getBottomNavigator(tid: String, gameId: Int?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            val params = mutableMapOf<String, Any?>("tid" to tid)
            if (gameId != null) {
                params["gameId"] = gameId
            }
            val result = BTApp.getInstances().httpServer.getImGroupBottomNavigator(setGetParams(params))
            bottomNavigatorLiveData.value = result.data
        }
    }

    /**
     * Looks up accId's resume with type 0 and resumes on the main thread with the model, or with a
     * failure model carrying the error message.
     */
    suspend fun getOpenIdByAcid(accId: String) =
        suspendCancellableCoroutine<BaseDataModel<OpenIdBean>> { continuation ->
            val map = mutableMapOf<String, Any?>().apply {
                put("accid", accId)
                put("type", 0)
            }
            RxUtils.disposeQuietly(subscriptionMap["membersinfo/getuserresume"])
            val subscription = BTApp.getInstances().httpServer.getUserResume(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["membersinfo/getuserresume"] = null
                    continuation.resume(it)
                }, {
                    subscriptionMap["membersinfo/getuserresume"] = null
                    continuation.resume(BaseDataModel.onFail(it.message))
                })
            subscriptionMap["membersinfo/getuserresume"] = subscription
        }

}
