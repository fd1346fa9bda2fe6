/*
 * Serves the game detail screen. Each request method builds a parameter map keyed by the game id,
 * then disposes any earlier request saved under the same key in the inherited subscriptionMap. It
 * then subscribes to an Rx call on the app's HTTP server and posts the outcome to one of the
 * LiveData fields below, which the screen observes. Most callbacks clear their map slot, so the
 * map mostly holds requests still in flight. getSpreadGameDialogData is the only coroutine path:
 * it runs three server calls in parallel and emits one combined value through spreadGameDialog.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.report.CrashReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.details.GDTokenResult
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameToolBoxData
import com.dalsalor.yiyuan.bean.details.GameToolBoxPointListData
import com.dalsalor.yiyuan.bean.game.SpreadGameDialogData
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.ShareUtil
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Extends BaseVM<GameInfoResult>, so the detail response from requestGameDetail reaches observers
 * through the inherited setData.
 */
class GameDetailInfoVM : BaseVM<GameInfoResult>() {


    /**
     * 游戏关注状态
     */
    val followTypeResult by lazy {
        MutableLiveData<Int>()
    }

    /**
     * 游戏预约状态
     */
    val reserveGameResult by lazy {
        MutableLiveData<Int>()
    }

    /**
     * gdToken
     */
    val gdToken by lazy {
        MutableLiveData<String>()
    }

    /**
     * 分享进群
     */
    val shareGroupInfo by lazy {
        MutableLiveData<ShareInfoResult?>()
    }

    /**
     * 648弹窗
     */
    val show648Popup by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 试玩开关
     */
    val tryPlayStatus by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 工具箱
     */
    val gameToolBoxData by lazy {
        MutableLiveData<List<GameToolBoxData>>()
    }

    /**
     * 工具箱打点数据
     */
    val gameToolBoxPointListData by lazy {
        MutableLiveData<List<GameToolBoxPointListData>?>()
    }

    /**
     * 读取弹窗开关
     */
    val configFloatView by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Has no replay, so a value emitted while nothing is collecting is not kept for later
     * collectors.
     */
    private val mutableSpreadGameDialog = MutableSharedFlow<SpreadGameDialogData>()
    /**
     * Read-only view for the screen; only this ViewModel can emit.
     */
    val spreadGameDialog: SharedFlow<SpreadGameDialogData> = mutableSpreadGameDialog


    /**
     * 请求预约
     */
    fun requestReserveGame(onError: ErrorMsgView<String>?, gameId: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["gameId"] = gameId

        // Disposes a still-running reserve call before starting a new one, so two quick taps
        // deliver only the second result; a disposed entry is left alone.
        subscriptionMap["game/reserve"]?.apply if1@{
            if (isDisposed) return@if1
            dispose()
        }

        // The network work runs on the io scheduler, and the callbacks run on the main thread.
        val subscribe = BTApp.getInstances().getHttpServer()
            .reserveGame(BasePresenter.buildGetParams(hashMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({

                // Clears the slot first, so a finished request is not disposed again by the next
                // call.
                subscriptionMap["game/reserve"] = null
                if (it.code == 0) {//成功
                    reserveGameResult.postValue(it.data)
                } else {//错误提醒
                    // On a non-zero code the server message is shown, and reserveGameResult keeps
                    // its previous value.
                    onError?.showErrorMsg(it.message)
                }
            }, {
                subscriptionMap["game/reserve"] = null
                // The text includes the throwable's toString, and the error is also sent to the
                // crash reporter.
                onError?.showErrorMsg("发生错误$it")
                CrashReporter.reportCaught(it)
            })

        subscriptionMap["game/reserve"] = subscribe
    }

    fun requestToolBoxDetails(gameId: Int) {
        val map = HashMap<String, Any>()
        map["gameId"] = gameId

        // Unlike the other methods, this one disposes the previous toolbox call without checking
        // isDisposed; disposing twice has no further effect.
        val disposable = subscriptionMap["/appapi/game/getAppGameToolBox"]
        disposable?.dispose()

        val subscribe = BTApp.getInstances().getHttpServer()
                .getGameToolBox(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // A failed response posts nothing, so observers keep the last list they
                    // received.
                    if (it.isSuccess()) {
                        gameToolBoxData.postValue(it.dataList)
                    }

                }, {

                    subscriptionMap["/appapi/game/getAppGameToolBox"] = null

                })

        subscriptionMap["/appapi/game/getAppGameToolBox"] = subscribe
    }

    fun requestGameFollow(onError: ErrorMsgView<String>?, gameId: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["gameId"] = gameId

        subscriptionMap["game/follow"]?.apply if1@{
            if (isDisposed) return@if1
            dispose()
        }

        val subscribe = BTApp.getInstances().getHttpServer()
            .followGame(BasePresenter.buildGetParams(hashMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({

                subscriptionMap["game/follow"] = null

                // The server message is shown for every response, success included, before the
                // follow state is posted.
                onError?.showErrorMsg(it.message)
                if (it.code == 0) {//成功
                    followTypeResult.postValue(it.data)
                }
            }, {
                subscriptionMap["game/follow"] = null
                onError?.showErrorMsg("发生错误$it")

                CrashReporter.reportCaught(it)
            })

        subscriptionMap["game/follow"] = subscribe
    }

    fun requestCollectStates(gameId: Int) {
        val hashMap = HashMap<String, Any>()
        // The setting code string selects which server setting is read, here combined with the
        // game id.
        hashMap["code"] = "gameDownloadPopupInfoConfig"
        hashMap["gameId"] = gameId

        subscriptionMap["setting/getByCode"]?.apply if1@{
            if (isDisposed) return@if1
            dispose()
        }

        val subscribe = BTApp.getInstances().getHttpServer()
            .getSettingBoolean(BasePresenter.buildGetParams(hashMap))
            .subscribe({

                subscriptionMap["setting/getByCode"] = null
                if (it.code == 0) {
                    if (it.data == true) {
                        configFloatView.postValue(true)
                    } else {
                        configFloatView.postValue(false)
                    }
                }else {
                    configFloatView.postValue(false)
                }
            }, {
                subscriptionMap["setting/getByCode"] = null
                configFloatView.postValue(false)
                CrashReporter.reportCaught(it)
            })

        subscriptionMap["setting/getByCode"] = subscribe
    }

    fun requestShow648Popup(gameId: Int) {
        val map = HashMap<String, Any>().apply {
            put("gameId", gameId)
        }
        subscriptionMap["/appapi/activity/getGameDetailAuthActivityPopup"]?.apply if1@{
            if (isDisposed) return@if1
            dispose()
        }

        // The key is the endpoint path, so a repeated call cancels the pending popup request for
        // the earlier game.
        val disposable = BTApp.getInstances().getHttpServer()
                .getGameDetailAuthPopup(BasePresenter.buildGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    subscriptionMap["/appapi/activity/getGameDetailAuthActivityPopup"] = null
                    if (it.code == 0) {
                        show648Popup.postValue(it.data.show648Guide())
                    }
                }, { e ->
                    subscriptionMap["/appapi/activity/getGameDetailAuthActivityPopup"] = null
                    // Failures are only logged and reported; show648Popup is not changed.
                    AppLogUtil.log("show648Popup", "发生错误$e")
                    CrashReporter.reportCaught(e)
                })
        subscriptionMap["/appapi/activity/getGameDetailAuthActivityPopup"] = disposable

    }

    fun shareGame(id: String, gameId: Int) {
        // ShareUtil writes its result into shareGroupInfo, so callers observe that field instead
        // of a return value.
        ShareUtil.getInstance().getShareGroupInfo(id, gameId, shareGroupInfo)
    }

    /**
     * 设置自动下载
     */
    fun requestAutoDownloadGame(gameId: Int) {

        val hashMap = HashMap<String, Any>()
        hashMap["gameId"] = gameId
        // The flag value 1 is sent as a POST parameter together with the game id.
        hashMap["flag"] = 1

        val oldDisposable = subscriptionMap["autoDownloadGame/reserve"]
        // Cancels a pending auto-download request, also when the map has no entry for it.
        RxUtils.instance.disposeQuietly(oldDisposable)

        // Both the result and the error are ignored; the Disposable is kept only so a later call
        // can cancel this one.
        val disposable = BTApp.getInstances().getHttpServer()
                .reserveAutoDownloadGame(setPostParams(hashMap))
                .subscribe({ model ->
                }, {

                })
        subscriptionMap["autoDownloadGame/reserve"] = disposable

    }

    fun requestTryPlayStatus(gameId: Int) {
        val map = HashMap<String, Any>()
        map["gameId"] = gameId

        var disposable = subscriptionMap["/appapi/suQiTryPlay/suQiTryPlayStatus"]
        disposable?.dispose()

        // The same local variable is reused to hold the new subscription before it is stored under
        // the endpoint key.
        disposable = BTApp.getInstances().getHttpServer()
                .getSuQiTryPlayStatus(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    if (it.isSuccess) {
                        tryPlayStatus.postValue(it.data.gameTimeStatus == 1)
                    }

                }, {
                    subscriptionMap["/appapi/suQiTryPlay/suQiTryPlayStatus"] = null
                })

        subscriptionMap["/appapi/suQiTryPlay/suQiTryPlayStatus"] = disposable
    }

    /**
     * 请求游戏详情信息
     */
    fun requestGameDetail(onError: ErrorMsgView<String>?, gameId: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["gameId"] = gameId

        subscriptionMap["game/getGameDetail"]?.apply if1@{
            if (isDisposed) return@if1
            dispose()
        }

        val subscribe = BTApp.getInstances().getHttpServer()
            .getGameDetail(BasePresenter.buildGetParams(hashMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->

                subscriptionMap["game/getGameDetail"] = null
                // A null result returns early, so setData is not called.
                result ?: return@subscribe
                if (result.code == 0) {//成功
                    setData(result)
                } else {//错误提醒
                    onError?.showErrorMsg(result.message)
                    // setData runs even on an error code, so observers still receive the failed
                    // result and can read its code.
                    setData(result)
                }

            }, {
                subscriptionMap["game/getGameDetail"] = null
                // A thrown error becomes a result with code -1 and an empty DataBean, so observers
                // never get null data from this path.
                val result = GameInfoResult()
                onError?.showErrorMsg("发生错误$it")
                result.code = -1
                result.data = GameInfoResult.DataBean()
                setData(result)

                CrashReporter.reportCaught(it)
            })

        subscriptionMap["game/getGameDetail"] = subscribe
    }

    /**
     * 获取弹窗数据
     */
    fun getSpreadGameDialogData(gameData: GameInfoResult.DataBean) {
        // Runs in viewModelScope, so the three requests are cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["gameId"] = gameData.gameId
            val gift648Data = async {
                // runCatching turns a failed call into an empty list, so one failing request does
                // not stop the other two.
                return@async runCatching {
                    BTApp.getInstances().httpServerKt
                        .getGameAuthActivities(setGetParams(map))
                }.getOrNull()?.takeIf { it.isSuccess }?.data
                    ?.filter { it.receiveType == 0 }?.map { "648礼包" }
                    ?: emptyList()
            }

            val giftData = async {
                return@async runCatching {
                    BTApp.getInstances().httpServerKt
                        .getGiftList(setPostParams(map))
                }.getOrNull()?.takeIf { it.isSuccess }?.data
                    ?.map {
                        // Types 1, 2 and 3 get their own labels; any other value, such as 0 or 5,
                        // falls back to the ordinary-gift label.
                        when (it.giftType) {
                            1 -> "单日礼包"
                            2 -> "限时礼包"
                            3 -> "长期礼包"
                            else -> "普通礼包"
                        }
                    } ?: emptyList()
            }

            val voucherData = async {
                return@async runCatching {
                    BTApp.getInstances().httpServerKt
                        .getVoucherList(setGetParams(map))
                }.getOrNull()?.takeIf { it.isSuccess }?.data
                    ?.map { it.minusMoneyString } ?: emptyList()
            }
            // The three async blocks start together and are awaited one after another, so the
            // total wait is about that of the slowest call.
            val data = SpreadGameDialogData(
                gameData = gameData,
                gift648 = gift648Data.await(),
                giftContent = giftData.await(),
                voucherMoney = voucherData.await()
            )

            // emit suspends until the value is handed to the active collectors.
            mutableSpreadGameDialog.emit(data)
        }
    }

    /**
     * 请求工具箱打点列表
     */
    fun requestToolBoxPointList(gameId: Int) {
        val map = HashMap<String, Any>()
        map["gameId"] = gameId

        // The previous point-list request is disposed without an isDisposed check.
        var disposable = subscriptionMap["/appapi/game/getAppGameToolBoxPointList"]
        disposable?.dispose()

        disposable = BTApp.getInstances().getHttpServer()
            .getGameToolBoxPointList(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // Only a successful response posts; after a failure the last point list stays in
                // place.
                if (it.isSuccess()) {
                    gameToolBoxPointListData.postValue(it.dataList)
                }

            }, {
                subscriptionMap["/appapi/game/getAppGameToolBoxPointList"] = null
            })

        subscriptionMap["/appapi/game/getAppGameToolBoxPointList"] = disposable
    }

    /**
     * Success callback for the token request: it clears the token slot in the map and posts the
     * token only when the response succeeds.
     */
    private class GdTokenSuccessHandler(private val vm: GameDetailInfoVM) : (BaseDataModel<GDTokenResult>) -> Unit {
        override fun invoke(it: BaseDataModel<GDTokenResult>) {
            vm.subscriptionMap["user/getbeetoken"] = null
            if (it.isSuccess) {
                vm.gdToken.postValue(it.data.token)
            }
        }
    }

    /**
     * Error callback for the token request: it only clears the slot, and gdToken keeps its last
     * value.
     */
    private class GdTokenErrorHandler(private val vm: GameDetailInfoVM) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            vm.subscriptionMap["user/getbeetoken"] = null
        }
    }
}
