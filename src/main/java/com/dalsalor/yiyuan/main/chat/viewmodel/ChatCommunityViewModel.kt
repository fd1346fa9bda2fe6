/*
 * Backs a community chat screen. The icon list, admin list, comment-order list and top config are
 * fetched with RxJava and posted to LiveData as either the server model or an onFail model.
 * Sign-in runs in viewModelScope: it fetches sign info, posts the sign request, then reports the
 * outcome through shared flows and updates signConfigState. updateSignStatus copies the current
 * config, so it should follow loadCommunityConfigInfo; before that it copies a default bean. Stats
 * reports keep one request per key in subscriptionMap and dispose the previous one before starting
 * another.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util3.MessageUtil
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CircleAdminBean
import com.dalsalor.yiyuan.bean.chart.community.CommunitySignConfigBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.community.CommunitySignAwardBean
import com.dalsalor.yiyuan.bean.community.CommunitySignFailedBean
import com.dalsalor.yiyuan.bean.community.CommunitySignInfoBean
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.enums.CommunitySignStatus
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.StringUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class ChatCommunityViewModel  : BaseVM<Unit>() {

    /**
     * Receives whatever loadTopIcons gets: the server list model on success, or
     * BaseDataListModel.onFail with the error message.
     */
    var syveBex: MutableLiveData<BaseDataListModel<TopIconBean>> = SingleLiveEvent()
    var communityTopConfigLive : MutableLiveData<BaseDataModel<CommunityTopConfigBean>> = SingleLiveEvent()
    var circleAdminsLive : MutableLiveData<BaseDataListModel<CircleAdminBean>> = SingleLiveEvent()
    val commentOrdersLive: MutableLiveData<BaseDataListModel<OrderList>> = SingleLiveEvent()
    val selectedCommunityId = MutableLiveData<Int?>()

    /**
     * The LiveData is created on first read of showBottomNavigator, starts as true, and the same
     * instance is returned afterwards.
     */
    private val showBottomNavigatorLazy = lazy {
        MutableLiveData(true)
    }

    val showBottomNavigator: MutableLiveData<Boolean>
        get() = showBottomNavigatorLazy.value

    // 导航栏显示状态
    val navigatorVisibleLive = MutableLiveData(true)

    // 当前选中的文章排序
    val orderType = MutableLiveData<Int>()

    // 顶部栏是否完全展开
    val appBarAtTopLive = MutableLiveData(true)

    /**
     * Returns early when the value is unchanged, so observers are not notified again. setValue
     * must be called on the main thread.
     */
    fun setAppBarAtTop(atTop: Boolean) {
        if (appBarAtTopLive.value == atTop) return
        appBarAtTopLive.value = atTop
    }

    //签到配置信息
    private val signConfigState = MutableStateFlow(CommunitySignConfigBean())
    /**
     * Read-only view; it holds a default bean until loadCommunityConfigInfo or updateSignStatus
     * replaces it.
     */
    val signConfigFlow: StateFlow<CommunitySignConfigBean> = signConfigState

    //签到结果
    private val signInfoFlow =
        MutableSharedFlow<Pair<CommunitySignInfoBean, List<CommunitySignAwardBean>>>()
    /**
     * Created with no replay, so a result emitted while nothing collects is not delivered to later
     * collectors.
     */
    val signInfoResult: SharedFlow<Pair<CommunitySignInfoBean, List<CommunitySignAwardBean>>> = signInfoFlow

    //漏签结果
    internal val signFailedFlow = MutableSharedFlow<CommunitySignFailedBean>()
    val signFailedResult: SharedFlow<CommunitySignFailedBean> = signFailedFlow

    //签到时的提示信息
    private val messageFlow = MutableSharedFlow<String>()
    val messageResult: SharedFlow<String> = messageFlow

    private val objectFlow = MutableSharedFlow<Any>()
    val objectState: SharedFlow<Any> = objectFlow


    /**
     * page is always 0; communityId is sent only when non-empty, while time and gameId are always
     * sent.
     */
    fun reportCommunityStatTime(communityId: String, time: String, gameId: String) {
        val params = hashMapOf<String, Any>().apply {
            put("page", 0)
            if (StringUtils.isNotEmpty(communityId)) {
                put("communityId", communityId)
            }
            put("time", time)
            put("gameId", gameId)
        }
        // Disposes any report still running under this key, so at most one stats request is in
        // flight at a time.
        RxUtils.instance.disposeQuietly(subscriptionMap["community/appstat/time"])
        // The request runs on the io scheduler and both callbacks run on the main thread, where
        // the map entry is cleared.
        val disposable = BTApp.getInstances().httpServer.getCommunityAppStatTime(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ result: BaseResult? ->
                // 请求成功时，清空 subscriptionMap 对应的 disposable
                subscriptionMap["community/appstat/time"] = null
                // Logged at error level whether or not the server reports success.
                AppLogUtil.logError(
                    "ChatCommunityViewModel",
                    " 上报结果：${result?.code},message:${result?.message}"
                )
            }, {
                // 请求失败时，清空 subscriptionMap 对应的 disposable
                subscriptionMap["community/appstat/time"] = null
                // 构建错误结果
                val baseResult = BaseResult().apply {
                    message = it.message
                }
            })

        // 将新的 disposable 存入 subscriptionMap
        subscriptionMap["community/appstat/time"] = disposable
    }


    /** 加载评论订单列表 */
    fun loadCommentOrders() {
        // Empty map: the request carries only whatever setGetParams adds.
        val params = hashMapOf<String, Any>()
        val observable = BTApp.getInstances().httpServer.getCommunityCommentOrder(setGetParams(params))
        // No schedulers are set and the disposable is not kept; postValue lets the callbacks run
        // off the main thread.
        observable
            .subscribe({
                commentOrdersLive.postValue(it)
            }, {
                commentOrdersLive.postValue(BaseDataListModel.onFail<OrderList>(it.message))
            })
    }

    fun loadTopIcons(communityId: Int){
        val params = hashMapOf<String, Any>().apply {
            // Sends type 1 plus the community id; the outcome goes to syveBex.
            put("type", 1)
            put("communityId", communityId)
        }
        val observable = BTApp.getInstances().httpServer.getCommunityIconList(setGetParams(params))
        observable
            .subscribe({
                syveBex.postValue(it)
            }, {
                syveBex.postValue(BaseDataListModel.onFail<TopIconBean>(it.message))
            })
    }

    fun loadCircleAdminRoleLimit(tid: String){
        val params = hashMapOf<String, Any>().apply {
            put("tid", tid)
        }
        // The tid is the only parameter; failures become an onFail list carrying the throwable's
        // message.
        val observable = BTApp.getInstances().httpServer.getCircleAdminRoleLimitList(setGetParams(params))
        observable
            .subscribe({
                circleAdminsLive.postValue(it)
            }, {
                circleAdminsLive.postValue(BaseDataListModel.onFail<CircleAdminBean>(it.message))
            })

    }

    //用于获取签到信息，包含sign_id
    private suspend fun getCommunitySignInfo(communityId: Int): CommunitySignInfoBean? {
        val params = hashMapOf<String, Any>().apply {
            put("communityId", communityId)
        }
        val result = runCatching {
            BTApp.getInstances().httpServerKt.getSignMainInfo(setGetParams(params))
        }.getOrNull()
        if (result == null) {
            MessageUtil.showMessage("系统错误")
            return null
        }
        val data = result.data
        if (result.isFail || data == null) {
            MessageUtil.showMessage(result.message)
            return null
        }
        return data
    }

    fun updateSignStatus(communitySignStatus: CommunitySignStatus) {
        // copy changes only todaySignStatus and keeps the rest of the config. StateFlow does not emit
        // again when the new value equals the current one.
        signConfigState.value =
            signConfigState.value.copy(todaySignStatus = communitySignStatus.status)
    }

    /**
     *
     * @param communityId 社区id
     */
    fun communitySign(communityId: Int) {
        // Two requests in a row: the first supplies the signId that the second needs, and a null
        // from it ends the coroutine.
        viewModelScope.launch {
            val signMainInfo = getCommunitySignInfo(communityId) ?: return@launch
            //签到
            val signParams = hashMapOf<String, Any>().apply {
                put("signId", signMainInfo.signId)
                // type 0 is sent with every sign request made here.
                put("type", 0)
            }
            val result = runCatching {
                BTApp.getInstances().httpServerKt.signCommunity(setPostParams(signParams))
            }.getOrNull()
            if (result == null) {
                MessageUtil.showMessage("系统错误")
                return@launch
            }
            if (result.isFail) {
                when (result.code) {
                    //漏签,进行补签提示
                    50000 -> {
                        val failedBean = CommunitySignFailedBean(
                            signMainInfo.gameId,
                            signMainInfo.packageName,
                            signMainInfo.gameDeceive,
                            result.message,
                            result.code
                        )
                        signFailedFlow.emit(failedBean)
                    }
                    // Code 50001 goes to messageResult for the screen to show; every other failure
                    // code is shown directly through MessageUtil.
                    50001 -> {
                        messageFlow.emit(result.message)
                    }

                    //其他
                    else -> MessageUtil.showMessage(result.message)
                }
                return@launch
            }

            // Success is emitted before the status changes, pairing the pre-sign info with the
            // returned award list.
            signInfoFlow.emit(signMainInfo to result.data)

            // Based on the info fetched before signing. Example: leakDayNum 2 and lessSupNum 1
            // give RE_SIGN; leakDayNum 2 and lessSupNum 0 give SIGNED.
            val status = if (signMainInfo.leakDayNum > 0 && signMainInfo.lessSupNum > 0){
                CommunitySignStatus.RE_SIGN
            }else{
                CommunitySignStatus.SIGNED
            }

            updateSignStatus(status)
        }

    }

    fun loadCommunityConfigInfo(communityId: Int, circleId: String){
        val params = hashMapOf<String, Any>().apply {
            put("type", 1)
            put("communityId", communityId)
            put("circleId", circleId)
        }
        val observable = BTApp.getInstances().httpServer.getCommunityTopConfig(setGetParams(params))
        observable
            .subscribe({
                communityTopConfigLive.postValue(it)
                val data = it.data
                if (it.isSuccess && data != null)
                {
                    val signConfig = data.comSignUserData
                    // A null comSignUserData resets the state to a default bean, dropping any
                    // earlier sign status.
                    signConfigState.value =
                        signConfig ?: CommunitySignConfigBean()
                }
            }, {
                communityTopConfigLive.postValue(BaseDataModel.onFail<CommunityTopConfigBean>(it.message))
            })
    }


    // 设置导航栏可见性
    fun setNavigatorVisible(visible: Boolean) {
         // Same guard as setAppBarAtTop: no set and no observer notification when the visibility
         // is unchanged.
         if (navigatorVisibleLive.value == visible) return
        navigatorVisibleLive.value = visible
    }



}
