package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.RxUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GamersCircleViewModel : BaseViewModel() {

    /**
     * Declared as MutableLiveData but backed by a SingleLiveEvent, so observers must not depend on
     * a value being redelivered.
     */
    val redPointLiveData: MutableLiveData<BaseDataModel<MessageRedPointBean>> =
        SingleLiveEvent<BaseDataModel<MessageRedPointBean>>()

    /**
     * The LiveData is created only on the first getFollowResult call.
     */
    private val followResultLazy = lazy { MutableLiveData<Boolean>() }

    fun getFollowResult(): MutableLiveData<Boolean> {
        return followResultLazy.value
    }

    fun loadMessageRedPoint() {
        // Logged-out users skip the request and nothing is posted.
        if (!UserManager.getInstance().hasValidLoginToken()) {
            return
        }
        // msgSource is fixed at 1; a request error posts nothing, so observers keep the last red
        // point state.
        val map = hashMapOf<String, Any>("msgSource" to 1)
        RxUtils.disposeQuietly(subscriptionMap["messageType/getRedPoint"])
        subscriptionMap["messageType/getRedPoint"] =
            BTApp.getInstances().httpServer.getMessageRedPoint(BasePresenter.setGetParams(map)).subscribe(
                {
                    subscriptionMap["messageType/getRedPoint"] = null
                    redPointLiveData.postValue(it)
                }, {
                    subscriptionMap["messageType/getRedPoint"] = null
                })
    }

    private var enterRoomCon: CancellableContinuation<PreEnterRoomInfo?>? = null
    private var swapCommentCon: CancellableContinuation<SwapCommentBean?>? = null

    suspend fun getEnterRoomInfo(tid: String): PreEnterRoomInfo? {
        // Resolves to null on a failed result or a request error, so callers cannot tell a missing
        // room from a network failure.
        return suspendCancellableCoroutine { con ->
            val params = HashMap<String, Any>().also { it["tid"] = tid }
            // Any earlier lookup still in flight is disposed here, and that caller resumes with null.
            RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/getEnterRoomInfo"])
            enterRoomCon?.let { if (it.isActive) it.resume(null) }
            enterRoomCon = con
            subscriptionMap["yunXinImApp/getEnterRoomInfo"] =
                BTApp.getInstances().httpServer.getEnterRoomInfo(setPostParams(params))
                    .subscribe({ base ->
                        subscriptionMap["yunXinImApp/getEnterRoomInfo"] = null
                        if (base.isSuccess) {
                            con.resume(base.data)
                        } else {
                            con.resume(null)
                        }
                    }, {
                        subscriptionMap["yunXinImApp/getEnterRoomInfo"] = null
                        con.resume(null)
                    })
        }



    }

    /**
     * 获取评论id
     */
    suspend fun getCommentIdByTid(tid: String): SwapCommentBean? {
        return suspendCancellableCoroutine { con ->
            val params = HashMap<String, Any>().also { it["tid"] = tid }
            RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/swapCommentId"])
            swapCommentCon?.let { if (it.isActive) it.resume(null) }
            swapCommentCon = con
            subscriptionMap["yunXinImApp/swapCommentId"] =
                BTApp.getInstances().httpServer.swapCommentId(setGetParams(params))
                    .subscribe({
                        subscriptionMap["yunXinImApp/swapCommentId"] = null
                        if (it.isSuccess) {
                            con.resume(it.data)
                        } else {
                            con.resume(null)
                        }
                    }, {
                        subscriptionMap["yunXinImApp/swapCommentId"] = null
                        con.resume(null)
                    })
        }
    }
}
