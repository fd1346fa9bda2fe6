/*
 * Fetches home-screen indicators from the server (red points, welfare bubble and icon,
 * auto-download and reserve-popup games, cloud play status) and hands them to the UI through
 * LiveData fields and flows. The RxJava calls keep their Disposable in subscriptionMap under a
 * path-like key, so calling the same loader again disposes the earlier request first. The
 * coroutine calls run in viewModelScope through httpServerKt. The user-center badge merges server
 * point data with the group-session unread count, which is observed from init until onCleared. The
 * two tab flags combine into navigationVisibleStream, and community red-point text goes out
 * through redPointMessages.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.annotation.SuppressLint
import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.report.CrashReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.cloud.CloudPerPlayBean
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean
import com.dalsalor.yiyuan.bean.init.MainBubbleBean
import com.dalsalor.yiyuan.bean.init.WelfareIconBean
import com.dalsalor.yiyuan.bean.main.PopReserveBean
import com.dalsalor.yiyuan.bean.main.RedPointBean
import com.dalsalor.yiyuan.enums.RedPoint
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class InitMainViewModel : BaseVM<BaseResult>() {

    /**
     * 社区红点显示关闭
     */
    val communityRedPointVisibleData = MutableLiveData<Boolean>()

    /**
     * 身份红点显示关闭
     */
    val redPointData = MutableLiveData<RedPointBean.PointBean>()

    /**
     * 福利角标
     */
    val welfareIconData = MutableLiveData<WelfareIconBean>()

    /**
     * 获取福利气泡
     */
    val mainBubbleData = MutableLiveData<MainBubbleBean>()

    /**
     * 获取自动下载游戏
     */
    val autoDownloadData = MutableLiveData<BaseDataModel<DownloadDefaultBean>>()
    /**
     * 获取我的预约游戏
     */
    val popReserveData = MutableLiveData<BaseDataListModel<PopReserveBean>>()

    /**
     * 查询免费试玩状态
     */
    var cloudPerPlayData = MutableLiveData<CloudPerPlayBean>()

    /**
     * Type codes as the code sets them: 0 when nothing applies, 1 for a positive server count, 2
     * for unread group messages, and 3 for server text. Type 3 is never replaced by the
     * unread-count path.
     */
    val navigationStateData = MutableLiveData<UserCenterRedPoint>()

    /**
     * This is kept as a field so onCleared can remove the same instance. observeForever has no
     * lifecycle owner to detach it.
     */
    val unreadCountObserver = Observer<Int> { unreadCount ->
        onUnreadCountChanged(unreadCount)
    }

    init {
        GroupSessionManager.instance.unreadCountLiveData.observeForever(unreadCountObserver)
    }

    private fun onUnreadCountChanged(unreadCount: Int) {
        // The unread count can only raise the badge to type 2 and never lowers it. Example: type 1
        // with unreadCount 4 becomes type 2. Type 3 with any count stays unchanged, and a count of
        // 0 changes nothing.
        if (navigationStateData.value?.type != 3 && unreadCount > 0) {
            navigationStateData.value = UserCenterRedPoint(2)
        }
    }

    /**
     * A default MutableSharedFlow has no replay and no buffer, so a value emitted while no
     * collector is active is dropped.
     */
    private val navigationVisibleFlow = MutableSharedFlow<Boolean>()
    val navigationVisibleStream: SharedFlow<Boolean> = navigationVisibleFlow

    private suspend fun emitRedPointClearedState(redPoint: RedPoint) {
        // Only the community point has local state here, so any other type clears nothing locally.
        // Emitting null removes the community text.
        if (redPoint != RedPoint.NAVIGATION_COMMUNITY) return
        _redPointMessages.emit(null)
    }

    fun clearNavigationRedPoints() {
        viewModelScope.launch {
            // 清除本地状态
            emitRedPointClearedState(RedPoint.NAVIGATION_COMMUNITY)
        }
    }

    /**
     * Any earlier request still in flight under the same key is disposed first, so only the latest
     * call's result is applied. When code is 0, type 11 hides the community dot and type 12 clears
     * the identity point. Any other type only sends the request.
     */
    fun clearRedPoint(type: Int) {
        val httpParams = HashMap<String, Any>()
        httpParams["infoType"] = type
        val subscription = subscriptionMap["redPoint/updateAppRedPoint"]
        subscription?.takeIf { !it.isDisposed }?.dispose()
        BTApp.getInstances().httpServer.updateAppRedPoint(setPostParams(httpParams))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it.code == 0) {
                        if (type == 11) communityRedPointVisibleData.postValue(false) else if (type == 12) redPointData.postValue(
                            null
                        )
                    }
                }, {
                    CrashReporter.reportCaught(it)
                }
            )
            .let {
                // The Disposable is stored after subscribe returns and stays in the map after the
                // request completes.
                subscriptionMap["redPoint/updateAppRedPoint"] = it
            }
    }

    /**
     * No schedulers are set here, so threading follows whatever getUserReservePopup returns.
     * postValue lets the result be delivered from any thread.
     */
    fun loadPopupGameReserve() {
        var subscription = subscriptionMap["game/userreservepopup/get"]
        val params = HashMap<String, Any>()
        RxUtils.disposeQuietly(subscription)
        // 调用接口
        subscription = BTApp.getInstances().httpServer.getUserReservePopup(setGetParams(params))
            .subscribe({ response ->
                subscriptionMap["game/userreservepopup/get"] = subscription
                // On error, onFail carries the error message, so observers get a value in both
                // cases.
                popReserveData.postValue(response)
            }, { error ->
                popReserveData.postValue(BaseDataListModel.onFail(error.message))
            })
        // 存储订阅信息
        subscriptionMap["game/userreservepopup/get"] = subscription

    }

    /**
     * Local state is cleared before the request so the UI updates without waiting. runCatching
     * swallows any request failure, and the response is ignored, so a failed remote clear is not
     * retried or rolled back.
     */
    fun notifyRedPointRemove(redPoint: RedPoint) {
        viewModelScope.launch {
            // 清除本地状态
            emitRedPointClearedState(redPoint)
            // 发送接口清除远程状态
            runCatching {
                val params = HashMap<String, Any>().apply {
                    put("infoType", redPoint.type)
                }
                BTApp.getInstances().httpServerKt.updateAppRedPoint(setPostParams(params))
            }
        }
    }

    fun queryCommunityRedPoint() = queryRedPoints(
        RedPoint.NAVIGATION_COMMUNITY
    )

    /**
     * All requested types go out in one pointTypes list, but only the community point is read back
     * from the response.
     */
    fun queryRedPoints(vararg redPoints: RedPoint) {
        viewModelScope.launch {
            // 调用接口
            val response = runCatching {
                val params = HashMap<String, Any>().apply {
                    put("pointTypes", redPoints.map { it.type })
                }
                BTApp.getInstances().httpServerKt.showAppRedPoints(
                    setPostParams(params)
                )
            }.getOrNull()

            val result = response?.data
            // Three cases count as an error: an exception (response is null), an isFail response,
            // or null data.
            val errorOccurred = response == null || response.isFail || result == null

            if (errorOccurred) {
                /*
                 重置本地状态，避免数据不同步。比如:
                 1) RedPoint.Navigation.COMMUNITY 原本有红点
                 2) 接口返回 null
                 3) 由于没有相应的数据，该红点不会被清除
                */
                _redPointMessages.emit(null)
                return@launch
            }

            val data = result.orEmpty()

            // The first community bean with a positive count supplies its pointMsg. If there is no
            // such bean, null is emitted, which clears the text. Example: a single community bean
            // with pointNum 0 emits null.
            data.firstOrNull { bean ->
                bean.pointType == RedPoint.NAVIGATION_COMMUNITY.type && bean.pointNum > 0
            }.let { bean ->
                // 这里仅处理社区红点
                _redPointMessages.emit(bean?.pointMsg)
            }
        }
    }

    /**
     * Each job is kept so a repeat call cancels the previous one and only the newest result writes
     * the badge.
     */
    var userCenterJob: Job? = null
    var clearUserCenterJob: Job? = null

    fun loadUserCenterRedPoint() {
        userCenterJob?.cancel()
        // viewModelScope runs on the main dispatcher, which is why navigationStateData.value can
        // be set directly below. If the request throws, the handler prints the error and the badge
        // is left unchanged.
        userCenterJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            // Point type 15 is queried here, and the same value is sent as infoType when
            // clearUserCenterRedPoint marks it read.
            val body = arrayMapOf<String, Any>("pointTypes" to intArrayOf(15))
            val response = BTApp.getInstances().httpServerKt.getUserCenterRedPoints(BasePresenter.buildPostBody(body))
            val responseData = if (response.isSuccess()) {
                response
            } else null
            val pointData = responseData?.dataList?.firstOrNull()
            val unreadCount = GroupSessionManager.instance.unreadCountLiveData.value ?: 0
            val pointNumIsGreatZero = (pointData?.pointNum ?: 0) > 0
            val isShowTextBoolean = pointData != null && pointData.isShowTextBoolean
            if (pointData != null && (pointNumIsGreatZero || isShowTextBoolean)) {
                // The text flag wins over the count. Example: pointNum 0 with the text flag gives
                // 3. pointNum 5 without it gives 1, and showText is carried as the message.
                val type = if (isShowTextBoolean) 3 else if (!pointNumIsGreatZero) 0 else 1
                navigationStateData.value = UserCenterRedPoint(type, pointData.showText)
            } else if (unreadCount > 0) {
                navigationStateData.value = UserCenterRedPoint(2)
            } else {
                navigationStateData.value = UserCenterRedPoint(0)
            }
        }
    }

    /**
     *
     * 查询我的红点 ,并且更新红点数据
     * */
    fun getMyRedPoint(type: Int) {
        // pointTypes is sent as a single Int here, unlike the list that queryRedPoints sends.
        val httpParams = HashMap<String, Any>()
        httpParams["pointTypes"] = type
        val subscription = subscriptionMap["redPoint/appRedPointShow"]
        subscription?.takeIf { !it.isDisposed }?.dispose()
        BTApp.getInstances().httpServer.getAppRedPointShow(setPostParams(httpParams))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it.code == 0) {
                        // Any matching item with a positive count posts true, and return@subscribe
                        // stops the loop. If no item matches, the current value is kept.
                        if (type == 11) {
                            it.dataList.forEach { item ->
                                if (item.pointType == type && item.pointNum > 0) {
                                    communityRedPointVisibleData.postValue(true)
                                    return@subscribe
                                }
                            }
                        } else if (type == 12) {
                            // For type 12 the first matching positive item is posted. If none
                            // matches, redPointData is left unchanged.
                            it.dataList.find { it.pointType == type && it.pointNum > 0 }?.let {
                                redPointData.postValue(it)
                            }
                        }
                    }
                }, {
                    CrashReporter.reportCaught(it)
                }
            )
            .let {
                subscriptionMap["redPoint/appRedPointShow"] = it
            }

    }

    /**
     * 是否显示挂机
     */
    @SuppressLint("CheckResult")
    fun checkCloudOnHookShow() {
        val params = HashMap<String, Any>()
        // This Disposable is not kept in subscriptionMap, so a new call does not cancel an earlier
        // one. Only a success with non-null data posts a value; failures are printed and leave the
        // value alone.
        BTApp.getInstances().httpServer.getPersonalShow(BasePresenter.buildGetParams(params))
            .subscribe({
                if (it.isSuccess && it.data != null) {
                    cloudPerPlayData.postValue(it.data)
                }
            }, {
                it.printStackTrace()
            })
    }

    private var homeTabOpen = false
    private var communityTabOpen = false

    private fun updateNavigationVisible() {
        viewModelScope.launch {
            // Navigation is shown unless both tabs are open. Example: home open and community
            // closed emits true. Every setter call emits, even when the result is unchanged.
            val dismissProbability = homeTabOpen && communityTabOpen
            navigationVisibleFlow.emit(!dismissProbability)
        }
    }

    fun setHomeTabOpen(open: Boolean) {
        homeTabOpen = open
        updateNavigationVisible()
    }

    fun setCommunityTabOpen(open: Boolean) {
        communityTabOpen = open
        updateNavigationVisible()
    }

    /**
     * A non-zero code or an error posts a bubble with empty text, so observers always receive a
     * value.
     */
    fun loadBubble() {
        val httpParams = HashMap<String, Any>()
        val subscription = subscriptionMap["welfare/getWfcBubble"]
        subscription?.takeIf { !it.isDisposed }?.dispose()
        BTApp.getInstances().httpServer.getWelfareBubble(setGetParams(httpParams))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Because subscribeOn(io) delivers the result later, the store in the let
                    // block normally runs first. This line then clears the entry once the request
                    // has finished.
                    subscriptionMap["welfare/getWfcBubble"] = null
                    if (it.code == 0) {
                        mainBubbleData.postValue(it.data)
                    } else {
                        mainBubbleData.postValue(MainBubbleBean(""))
                    }
                }, {
                    mainBubbleData.postValue(MainBubbleBean(""))
                }
            )
            .let {
                subscriptionMap["welfare/getWfcBubble"] = it
            }

    }

    fun loadWelfareIcon() {
        val httpParams = HashMap<String, Any>()
        val subscription = subscriptionMap["welfare/geticon"]
        subscription?.takeIf { !it.isDisposed }?.dispose()
        // Whatever RxUtils.transformDataModel emits is posted. Any error posts a WelfareIconBean
        // with empty strings and 0L instead.
        BTApp.getInstances().httpServer.getWelfareIcon(setPostParams(httpParams))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.transformDataModel())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    subscriptionMap["welfare/geticon"] = null
                    welfareIconData.postValue(it)
                }, {
                    welfareIconData.postValue(WelfareIconBean("", "", 0L))
                }
            )
            .let {
                subscriptionMap["welfare/geticon"] = it
            }
    }

    /**
     * This follows the same pattern as loadPopupGameReserve: the previous request is disposed, and
     * an error posts BaseDataModel.onFail().
     */
    fun loadAutoDownloadAppointGame() {
        var subscription = subscriptionMap["autoDownloadGame/getDownloadData"]
        val params = HashMap<String, Any>()
        RxUtils.disposeQuietly(subscription)
        // 调用接口
        subscription = BTApp.getInstances().httpServer.getAutoDownloadData(setGetParams(params))
            .subscribe({ reponse ->
                // 处理成功后的逻辑
                subscriptionMap["autoDownloadGame/getDownloadData"] = subscription
                autoDownloadData.postValue(reponse)
            }, { error ->
                // 处理错误逻辑
                autoDownloadData.postValue(BaseDataModel.onFail())
                subscriptionMap["autoDownloadGame/getDownloadData"] = subscription
            })
        // 存储订阅信息
        subscriptionMap["autoDownloadGame/getDownloadData"] = subscription
    }

    fun clearUserCenterRedPoint(apply: Boolean) {
        // When apply is true, the badge is cleared locally at once with no server call.
        if (apply) {
            navigationStateData.value = UserCenterRedPoint(0)
        } else {
            val type = navigationStateData.value?.type
            // Only types 1 and 3 come from the server, so only they need the read request with
            // infoType 15. Types 0, 2 or null are cleared locally.
            if (type == 3 || type == 1) {
                clearUserCenterJob?.cancel()
                clearUserCenterJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                }) {
                    val body = arrayMapOf<String, Any>("infoType" to 15)
                    val response = BTApp.getInstances().httpServerKt.readUserCenterRedPoint(BasePresenter.buildPostBody(body))
                    // If the server rejects the read, the badge is kept, so it reappears
                    // consistently on the next load.
                    if (!response.isSuccess) {
                        return@launch
                    }
                    navigationStateData.value = UserCenterRedPoint(0)
                }
            } else {
                navigationStateData.value = UserCenterRedPoint(0)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This is required because observeForever keeps the observer attached after the view model
        // is gone.
        GroupSessionManager.instance.unreadCountLiveData.removeObserver(unreadCountObserver)
    }

    /**
     * message is set only for the server-driven types 1 and 3 and is null otherwise.
     */
    data class UserCenterRedPoint(val type: Int, val message: String? = null)

    /**
     * null means no community text. StateFlow conflates equal values, so emitting null twice in a
     * row notifies collectors only once.
     */
    private val _redPointMessages = MutableStateFlow<String?>(null)
    val redPointMessages: StateFlow<String?> = _redPointMessages
}
