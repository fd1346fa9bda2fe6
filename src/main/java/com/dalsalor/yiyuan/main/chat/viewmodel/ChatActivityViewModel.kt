/*
 * Loads a group chat's shortcut-bar activities and red envelope tips over HTTP with RxJava and
 * posts the results to LiveData that the UI observes. It also runs activity sign-up, which first
 * checks a download or reservation condition. It handles red packet button actions and the remind
 * and reserve requests that follow from them. redPackets is a shared cache of the current red
 * packet list: every successful list response replaces it, and updates are built by mapping over
 * it. Each request stores its Disposable in subscriptionMap under an endpoint key and disposes the
 * previous one under that key, so repeating a call drops the older response. threadId should be
 * set before any request, or an empty tid is sent.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean
import com.dalsalor.yiyuan.bean.classifyGame.GetImGameDetailBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder.ActionButtonState.DOWNLOAD
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder.ActionButtonState.RECEIVE
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder.ActionButtonState.REMIND
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder.ActionButtonState.RESERVE
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.report.DownloadEntityFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import app.net.rx.CallbackObserver
import app.util3.AppConfig
import app.util3.MessageUtil

/**
 * Results are posted with postValue and observed on the main thread. Calls that need a follow-up
 * from the UI, such as a download or reserve prompt, return through the LiveData below rather than
 * through return values.
 */
class ChatActivityViewModel : BaseViewModel() {
    /**
     * 所属群
     */
    var threadId: String? = null

    /**
     * Activity bar items; when combineActivityResult picks a red packet, that red packet is the
     * first element.
     */
    private val activityListData = MutableLiveData<List<ExpandableActivityBean>>()
    val activityList: LiveData<List<ExpandableActivityBean>> = activityListData

    /**
     * The Boolean is true only when the list comes from initActivityData. refreshRedPacket and
     * publishRedPacketList always post false.
     */
    private val redPacketListData = MutableLiveData<Pair<List<RedEnvelopeBean>, Boolean>>()
    val redPacketList: LiveData<Pair<List<RedEnvelopeBean>, Boolean>> = redPacketListData

    /**
     * 更新红包样式 main 执行
     */
    private val redPacketUpdateData = MutableLiveData<RedEnvelopeBean>()
    val redPacketUpdateLive: LiveData<RedEnvelopeBean> = redPacketUpdateData

    /**
     * 触发下载
     */
    private val downloadEntityData = MutableLiveData<DownloadEntity?>()
    val downloadEntityLive: LiveData<DownloadEntity?> = downloadEntityData

    /**
     * 红包设置提醒
     */
    private val redPacketRemindData = MutableLiveData<RedEnvelopeBean>()
    val redPacketRemindLive: LiveData<RedEnvelopeBean> = redPacketRemindData

    /**
     * 活动签到
     */
    private val activityIdData = MutableLiveData<String?>()
    val activityIdLive: LiveData<String?> = activityIdData

    /**
     * 需要下载
     */
    private val gameDetailData = MutableLiveData<GetImGameDetailBean>()
    val gameDetailLive: LiveData<GetImGameDetailBean> = gameDetailData

    /**
     * 需要预约
     */
    private val reserveGameData = MutableLiveData<GetImGameDetailBean>()
    val reserveGameLive: LiveData<GetImGameDetailBean> = reserveGameData

    /**
     * Backing list for red packet updates. It is read by publishRedPacketList() with no argument
     * and by the map steps in setRedPacketRemind and reserveGame, so it must match the last posted
     * list.
     */
    private val redPackets = mutableListOf<RedEnvelopeBean>()

    @JvmField
    val activityResultZipper: BiFunction<BaseDataModel<List<NimQuickBean>>, TopRedEnvelopeTipsBean, Pair<BaseDataModel<List<ExpandableActivityBean>>, TopRedEnvelopeTipsBean?>> =
        BiFunction { activityResult, redPacketResult -> combineActivityResult(activityResult, redPacketResult) }

    /**
     * With a list, this replaces the cache and posts that list. With null, it reposts the cached
     * list, for example after a download action. The flag is always false.
     */
    private fun publishRedPacketList(redEnvelopes: List<RedEnvelopeBean>? = null) {
        redPacketListData.postValue(
            if (redEnvelopes != null) {
                replaceRedPackets(redEnvelopes)
                redEnvelopes
            } else {
                redPackets
            } to false
        )
    }

    /**
     * Fetches only the red envelope tips for threadId and, on success, replaces both the cache and
     * the posted list.
     */
    fun refreshRedPacket() {
        BTApp.getInstances().httpServer.getImRedEnvelopeTips(
            setGetParams(
                hashMapOf<String, Any>(
                    "tid" to (threadId ?: "")
                )
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackObserver<TopRedEnvelopeTipsBean>(null).apply {
                    setOnSubscribeCallback {
                        // Disposing the earlier call under the same key means only the latest
                        // refresh can post.
                        subscriptionMap["yunXinImApp/getImHbList"]?.dispose()
                        subscriptionMap["yunXinImApp/getImHbList"] = it
                    }

                    setOnNextCallback { t ->
                        if (t.code != 0) {
                            MessageUtil.showMessage(t.message)
                            return@setOnNextCallback
                        }
                        replaceRedPackets(t.dataList)
                        redPacketListData.postValue(t.dataList to false)
                    }

                    setOnErrorCallback { error ->
                        MessageUtil.showMessage(error.msg)
                    }
                }
            )
    }

    // 更换缓存的红包列表
    private fun replaceRedPackets(redEnvelopes: List<RedEnvelopeBean>) {
        redPackets.clear()
        redPackets.addAll(redEnvelopes)
    }

    /**
     * zip waits for both requests and emits one combined pair. If either request errors, the whole
     * call goes to the error callback and neither result is posted.
     */
    fun initActivityData() {
        val params = hashMapOf<String, Any>("tid" to (threadId ?: ""))
        Observable.zip(
            BTApp.getInstances().httpServer.getShortcutBarList(setGetParams(params)),
            BTApp.getInstances().httpServer.getImRedEnvelopeTips(setGetParams(params)),
            activityResultZipper
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackObserver<Pair<BaseDataModel<List<ExpandableActivityBean>>, TopRedEnvelopeTipsBean?>>(null).apply {
                    setOnSubscribeCallback {
                        subscriptionMap["yunXinImApp/getShortcutBarList"]?.dispose()
                        subscriptionMap["yunXinImApp/getShortcutBarList"] = it
                    }

                    setOnNextCallback { result ->
                        val (listResult, redPacketResult) = result
                        if (listResult.isSuccess) {
                            activityListData.postValue(listResult.data)
                            (listResult.data.find {
                                it is RedEnvelopeBean
                            } as? RedEnvelopeBean)?.also { replaceRedPackets(listOf(it)) }
                        } else {
                            MessageUtil.showMessage(listResult.message)
                        }
                        // combineActivityResult returns null here exactly when it placed a red
                        // packet in the activity list, so null means the red packet is already
                        // shown in the bar. For example, statuses [1] with a successful activity
                        // list give null, and nothing is posted here. Statuses [1, 2] give the
                        // full result, which is posted with true.
                        if (redPacketResult?.code == 0) {
                            replaceRedPackets(redPacketResult.dataList)
                            redPacketListData.postValue(redPacketResult.dataList to true)
                        } else if (redPacketResult != null && listResult.isSuccess) {
                            MessageUtil.showMessage(redPacketResult.message)
                        }
                    }

                    setOnErrorCallback { error ->
                        MessageUtil.showMessage(error.msg)
                    }
                }
            )
    }

    /**
     * joinCondition 1 requires the game to be downloaded and 2 requires it to be reserved. Any
     * other value signs up at once. Because of this check, the when below only ever sees 1 or 2.
     */
    fun checkActivitySignUp(activity: NimQuickBean) {
        if (activity.joinCondition != 1 && activity.joinCondition != 2) {
            activitySignUp(activity)
            return
        }
        BTApp.getInstances().httpServer.getImGameDetail(
            setGetParams(
                hashMapOf<String, Any>(
                    "businessType" to 1,
                    "gameId" to activity.condition
                )
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackObserver<BaseDataModel<GetImGameDetailBean>>(null).apply {
                    setOnSubscribeCallback {
                        subscriptionMap["yunXinImApp/imGetGameDetail"]?.dispose()
                        subscriptionMap["yunXinImApp/imGetGameDetail"] = it
                    }

                    setOnNextCallback { t ->
                        val data: GetImGameDetailBean? = t.data
                        // A failed lookup counts as an unmet condition and is reported with
                        // support false.
                        if (t.isFail || data == null) {
                            MessageUtil.showMessage(t.message)
                            reportActivitySupport(activity, false)
                            return@setOnNextCallback
                        }
                        when (activity.joinCondition) {
                            // 参与条件( 1:游戏下载，2:游戏预约）
                            1 -> {
                                // A local download record for the game counts as meeting the
                                // condition. Otherwise the activity id and name are copied onto
                                // the detail, so a later activitySignUp(gameData) knows which
                                // activity to join, and the detail is posted for the UI to prompt
                                // a download.
                                if (data.gameId?.let {
                                        DownloadEntityManager.getInstance(BTApp.getContext()).findByGameId(it)
                                    } != null) {
                                    activitySignUp(activity)
                                } else {
                                    data.activityId = activity.id
                                    data.activityName = activity.activityTitle
                                    gameDetailData.postValue(data)
                                    reportActivitySupport(activity, false)
                                }
                            }

                            2 -> {
                                // reserve == 1 means the game is already reserved.
                                if (data.reserve == 1) {
                                    activitySignUp(activity)
                                } else {
                                    data.activityId = activity.id
                                    data.activityName = activity.activityTitle
                                    reserveGameData.postValue(data)
                                    reportActivitySupport(activity, false)
                                }
                            }
                        }
                    }

                    setOnErrorCallback { error ->
                        MessageUtil.showMessage(error.msg)
                        reportActivitySupport(activity, false)
                    }
                }
            )
    }

    /**
     * The id must parse as an Int. toInt throws before any request is made for any other value,
     * including an empty string.
     */
    fun activitySignUp(id: String, onResult: (Boolean) -> Unit) {
        BTApp.getInstances().httpServer.joinBarActivity(
            setPostParams(
                hashMapOf<String, Any>(
                    "shortcutBarId" to id.toInt(),
                    "tid" to (threadId ?: ""),
                )
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackObserver<BaseDataModel<Any>>(null).apply {
                    setOnSubscribeCallback {
                        subscriptionMap["yunXinImApp/joinBarActivity"]?.dispose()
                        subscriptionMap["yunXinImApp/joinBarActivity"] = it
                    }

                    // onResult runs before the failure check, so callers report both outcomes.
                    // activityIdData is posted only on success.
                    setOnNextCallback { t ->
                        onResult(t.isSuccess)
                        MessageUtil.showMessage(t.message)
                        if (t.isFail) {
                            return@setOnNextCallback
                        }

                        activityIdData.postValue(id)
                    }

                    setOnErrorCallback { error ->
                        onResult(false)
                        MessageUtil.showMessage(error.msg)
                    }
                }
            )

    }

    /**
     * The reserve counts as successful only when code is 0 and data is 1. Only then does it go on
     * to sign up for the activity stored in data.activityId. A null gameId is sent as 0.
     */
    fun reserveGame(data: GetImGameDetailBean) {
        BTApp.getInstances().httpServer.reserveGame(
            BasePresenter.setGetParams(
                hashMapOf<String, Any>(
                    "gameId" to (data.gameId ?: 0)
                )
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackObserver<ReserveRusult>(null).apply {
                    // Shares the "game/reserve" key with the red packet reserveGame, so starting
                    // either one disposes a pending call of the other.
                    setOnSubscribeCallback {
                        subscriptionMap["game/reserve"]?.dispose()
                        subscriptionMap["game/reserve"] = it
                    }

                    setOnNextCallback { t ->
                        if (t.code == 0 && t.data == 1) {
                            MessageUtil.showMessage("预约成功")
                            activitySignUp(data)
                        } else {
                            MessageUtil.showMessage(t.message)
                        }
                    }

                    setOnErrorCallback { error ->
                        MessageUtil.showMessage(error.msg)
                    }
                }
            )
    }

    /**
     * Reports the sign-up with support true and the server's success flag as the result.
     */
    private fun activitySignUp(bean: NimQuickBean) {
        activitySignUp(bean.id) {
            reportActivitySupport(bean, true, it)
        }
    }

    /**
     * Used after the UI has met a download or reserve prompt. activityId falls back to an empty
     * string, which the overload above cannot parse.
     */
    fun activitySignUp(gameData: GetImGameDetailBean) {
        activitySignUp(gameData.activityId ?: "") {
            reportGameActivity(gameData, it)
        }
    }

    fun onRedPacketAction(
        data: RedEnvelopeBean, state: ChatActivityViewRedPacketHolder.ActionButtonState, trackData: TrackData
    ) {
        // State handling: RECEIVE posts a copy marked status 1 for the holder to restyle, without
        // touching the cache. RESERVE reports the click and then reserves through the red packet
        // overload. DOWNLOAD starts a download and reposts the cache. REMIND posts the packet for
        // the UI to confirm.
        when (state) {
            RECEIVE -> {
                redPacketUpdateData.postValue(data.copy(status = 1))
                val nimManager = NimManager.getInstance()
                GGSMD.reportRedEnvelopeReceiveClick(
                    nimManager.roomId,
                    nimManager.roomName,
                    data.type,
                    data.id,
                    data.pollingId
                )
            }

            RESERVE -> {
                val gameId: Int = data.imGoodGameVo?.gameId ?: 0
                val gameName: String = data.imGoodGameVo?.gameName ?: ""

                val nimManager = NimManager.getInstance()
                val teamId = nimManager.roomId
                val roomName = nimManager.roomName
                val os = data.imGoodGameVo?.gameOs ?: ""
                GGSMD.reportGameReserveEvent(gameId, gameName, teamId, "1", "10", roomName, os, trackData)
                // The reserve request is sent only when the packet carries imGoodGameVo. The
                // report above still fires when it is null, with id 0 and an empty name.
                data.imGoodGameVo?.run {
                    reserveGame(gameId, data)
                }
            }

            DOWNLOAD -> {
                // Reuses an existing download record for the game and builds a new entity from the
                // red packet only when none exists.
                val entity = DownloadEntityManager.getInstance().findByGameId(data.imGoodGameVo?.gameId ?: 0)
                    ?: DownloadEntityFactory.fromRedEnvelope(data)
                DownloadEntityFactory.sendToGroupChat(entity, 31)
                publishRedPacketList() // 刷新红包列表
                downloadEntityData.postValue(entity)
                GGSMD.reportStartDownloadClick(entity, AppConfig.appSource)
            }

            REMIND -> {
                redPacketRemindData.postValue(data)
                val nimManager = NimManager.getInstance()
                GGSMD.reportRedEnvelopeRemindClick(
                    nimManager.roomId,
                    nimManager.roomName,
                    data.type,
                    data.id,
                    data.pollingId
                )
            }

            else -> {}
        }
    }

    /**
     * On success, reports the remind popup click and republishes the list with that packet's
     * remindStatus set to 1.
     */
    fun setRedPacketRemind(data: RedEnvelopeBean) {
        BTApp.getInstances().httpServer.setRedEnvelopeRemind(
            setPostParams(
                hashMapOf<String, Any>(
                    "hbId" to data.id,
                    "pollingId" to data.pollingId,
                    "tid" to (threadId ?: ""),
                )
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackObserver<BaseDataModel<String>>(null).apply {
                    setOnSubscribeCallback {
                        subscriptionMap["yunXinImApp/setHbRemind"]?.dispose()
                        subscriptionMap["yunXinImApp/setHbRemind"] = it
                    }

                    setOnNextCallback { t ->
                        if (t.isFail) {
                            MessageUtil.showMessage(t.message)
                            return@setOnNextCallback
                        }
                        // Both the report and the list update run only after a successful
                        // response.
                        MessageUtil.showMessage("设置成功,届时我们将短信通知提示您")

                        reportRedPacket(data)

                        // A copy with remindStatus = 1 replaces the entry with the same id, so the
                        // posted list differs from the cached one. publishRedPacketList then makes
                        // the new list the cache.
                        val safeData = data.copy(remindStatus = 1)
                        val newRedPackets = redPackets.map {
                            if (it.id == safeData.id) {
                                safeData
                            } else {
                                it
                            }
                        }
                        publishRedPacketList(newRedPackets)
                    }

                    setOnErrorCallback { error ->
                        MessageUtil.showMessage(error.msg)
                    }
                }
            )
    }

    /**
     * data == 1 means the game is now reserved. Any other value with code 0 is treated as a
     * cancellation and leaves the list unchanged.
     */
    fun reserveGame(gameId: Int, data: RedEnvelopeBean) {
        BTApp.getInstances().httpServer.reserveGame(
            BasePresenter.setGetParams(
                hashMapOf<String, Any>("gameId" to gameId)
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackObserver<ReserveRusult>(null).apply {
                    setOnSubscribeCallback {
                        subscriptionMap["game/reserve"]?.dispose()
                        subscriptionMap["game/reserve"] = it
                    }

                    setOnNextCallback { t ->
                        if (t.code != 0) {
                            MessageUtil.showMessage(t.message)
                            return@setOnNextCallback
                        }
                        if (t.data == 1) {
                            MessageUtil.showMessage("预约成功")
                        } else {
                            MessageUtil.showMessage("取消预约成功")
                            return@setOnNextCallback
                        }

                        // copy() is shallow, so imGoodGameVo goes through a Gson round trip to get
                        // a separate object. Setting reserve to 1 then does not change the game
                        // object held by the old cached entry. If fromJson returns null, the new
                        // entry has no game.
                        val safeRedEnvelope = data.copy(imGoodGameVo = data.imGoodGameVo?.let {
                            GsonUtils.fromJson(
                                GsonUtils.toJson(it), GameInfoResult.DataBean::class.java
                            )?.also { game ->
                                game.reserve = 1
                            }
                        })
                        // Replaces only the entry with a matching id. If the packet is no longer
                        // cached, the posted list equals the current cache.
                        val newRedPackets = redPackets.map {
                            if (it.id == safeRedEnvelope.id) {
                                safeRedEnvelope
                            } else {
                                it
                            }
                        }
                        publishRedPacketList(newRedPackets)
                    }

                    setOnErrorCallback { error ->
                        MessageUtil.showMessage(error.msg)
                    }
                }
            )
    }

    /**
     * Uses teamId as the room key and always passes true for the final flag.
     */
    private fun reportRedPacket(data: RedEnvelopeBean) {
        val nimManager = NimManager.getInstance()
        GGSMD.reportRedEnvelopeRemindPopupClick(
            nimManager.teamId,
            nimManager.roomName,
            data.id,
            data.pollingId,
            true
        )
    }

    /**
     * A missing name is sent as "" and a missing gameId as "0".
     */
    private fun reportGameActivity(bean: GetImGameDetailBean, success: Boolean) {
        val nimManager = NimManager.getInstance()
        GGSMD.trackImShortcutbarDownloadPopupClick(
            nimManager.roomId,
            nimManager.roomName,
            bean.activityName ?: "",
            true,
            (bean.gameId ?: 0).toString(),
            success
        )
    }

    /**
     * Check failures pass support false and no sign-up result. Completed sign-ups pass true along
     * with the server outcome.
     */
    private fun reportActivitySupport(data: NimQuickBean, support: Boolean = true, signResult: Boolean? = null) {
        val nimManager = NimManager.getInstance()
        GGSMD.trackShortcutbarSignupClick(
            nimManager.teamId,
            nimManager.roomName,
            data.activityTitle,
            support,
            signResult
        )
    }

    companion object {
        // 合并红包和其他活动配置
        private fun combineActivityResult(
            activityResult: BaseDataModel<List<NimQuickBean>>, redPacketResult: TopRedEnvelopeTipsBean
        ): Pair<BaseDataModel<List<ExpandableActivityBean>>, TopRedEnvelopeTipsBean?> {
            var useRedPacketConfig: Boolean

            val candidateData: RedEnvelopeBean?

            if (redPacketResult.code == 0) {
                val firstRedPacket = redPacketResult.dataList.firstOrNull {
                    it.status == 1
                }

                val hasOther = redPacketResult.dataList.any {
                    it.status == 2
                }

                if (hasOther) {
                    candidateData = null
                    useRedPacketConfig = false
                } else {
                    candidateData = firstRedPacket
                    useRedPacketConfig = candidateData != null
                }
            } else {
                candidateData = null
                useRedPacketConfig = false
            }

            val activityList = mutableListOf<ExpandableActivityBean>()

            // A null activity data list yields an empty list, or one holding just the red packet.
            activityResult.data?.also { data ->
                activityList.addAll(data)
            }
            // The red packet is added only on top of a successful activity list. On failure the
            // flag is cleared, so the tips result still reaches the caller.
            candidateData?.also { data ->
                if (activityResult.isSuccess) {
                    activityList.add(0, data)
                } else {
                    useRedPacketConfig = false
                }
            }

            // The code and message come from the activity response, so the caller's isSuccess
            // check reflects the shortcut bar request only.
            val model = BaseDataModel<List<ExpandableActivityBean>>()
            model.code = activityResult.code
            model.message = activityResult.message
            model.data = activityList

            return model to if (useRedPacketConfig) null else redPacketResult
        }
    }
}
