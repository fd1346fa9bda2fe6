/*
 * Drives a money-card screen by sending requests through the app's shared HTTP server and posting
 * the results into LiveData fields that the UI observes. Each request method keeps its
 * subscription in the inherited subscriptionMap under a fixed endpoint key. It disposes any
 * earlier subscription under that key before starting, so only the latest response is delivered.
 * Non-zero result codes, null responses and thrown errors go to the optional ErrorMsgView instead
 * of LiveData. payCard publishes purchase results to payData, and queryCardOrderStatus reports an
 * order's status by id through payStatus.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap

class MoneyCardMainViewModel : BaseVM<MoneyCardMemberInfoBean>() {

    /**
     * Filled by fetchMemberInfo; because it is lazy, it is created on first access by either an
     * observer or a request.
     */
    val userData by lazy { MutableLiveData<MoneyCardMemberInfoBean>() }


    /**
     * Each successful purchase posts the server result paired with the payment method that was
     * requested, so observers can tell which method to continue with.
     */
    val payData by lazy { MutableLiveData<RechargeWrapData>() }

    val payStatus by lazy { MutableLiveData<BaseResult>() }

    val limitActivitiesLiveData by lazy { MutableLiveData<MoneyCardLimitActivitiesBean>() }



    /**
     * 新接口获取会员信息
     */
    fun fetchMemberInfo(errObserver: ErrorMsgView<String>?) {
        val params = HashMap<String, Any>()
        val key = "investcard/getmemberinfonew"
        val disposable = subscriptionMap[key]
        // Cancels a still-running earlier member-info request, so a slow older response cannot
        // overwrite a newer one.
        RxUtils.disposeQuietly(disposable)
        // RxUtils.transformDataModel unwraps the response, so the success callback receives a
        // MoneyCardMemberInfoBean ready to post to userData.
        val newDisposable = BTApp.getInstances().httpServer.getMoneyCardMemberInfo(setGetParams(params))
            .compose(RxUtils.transformDataModel())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                userData.postValue(it)
            }, {
                subscriptionMap[key] = null

                // The text shown includes the throwable's string form.
                errObserver?.showErrorMsg("发生错误$it")

            })
        subscriptionMap[key] = newDisposable
    }



    fun queryCardOrderStatus(orderId: String, errObserver: ErrorMsgView<String>?) {
        val params = HashMap<String, Any>()
        params["orderId"] = orderId
        val key = "investcard/investCardOrderStatus"
        val disposable = subscriptionMap[key]
        // Same cancel-previous rule as RxUtils.disposeQuietly, written inline.
        if (null != disposable && !disposable.isDisposed) disposable.dispose()
        val newDisposable = BTApp.getInstances().httpServer.getInvestCardOrderStatus(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ data ->
                subscriptionMap[key] = null
                if (data != null) {
                    // Only code 0 counts as success; any other code shows the server message and
                    // leaves payStatus unchanged.
                    if (data.code == 0) {
                        payStatus.postValue(data)
                    } else {
                        errObserver?.showErrorMsg(data.message)
                    }
                } else {
                    errObserver?.showErrorMsg("error")
                }
            }, {
                // The throwable's details are not shown, only fixed text.
                errObserver?.showErrorMsg("error1")
            })
        subscriptionMap[key] = newDisposable
    }

    fun fetchLimitActivities(errObserver: ErrorMsgView<String>?){
        val params = HashMap<String, Any>()
        val key = "investCardLimit/getActivityDetail"
        val disposable = subscriptionMap[key]
        if (null != disposable && !disposable.isDisposed) disposable.dispose()
        val newDisposable = BTApp.getInstances().httpServer.getMoneyCardLimitActivityDetail(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ data ->
                subscriptionMap[key] = null
                if (data != null) {
                    if (data.code == 0) {
                        // Posts only the inner payload, not the wrapper with its code and message.
                        limitActivitiesLiveData.postValue(data.data)
                    } else {
                        errObserver?.showErrorMsg(data.message)
                    }
                } else {
                    errObserver?.showErrorMsg("error")
                }
            }, {
                errObserver?.showErrorMsg("error1")
            })
        subscriptionMap[key] = newDisposable
    }


    fun payCard(
        cardId: Int,
        payMethod: Int,
        activitiesId: String,
        isSelectActivities: Boolean,
        errObserver: ErrorMsgView<String>?
    ) {
        val params = HashMap<String, Any>()
        val key = "investcard/investCardBuy"
        params["cardId"] = cardId
        params["type"] = payMethod
        // Activity fields are sent only when an activity is chosen; otherwise activitiesId is
        // ignored. For example, with isSelectActivities false only cardId, type and wap are sent.
        if (isSelectActivities) {
            params["activityId"] = activitiesId
            params["activityType"] = 0
        }
        params["wap"] = 1
        val disposable = subscriptionMap[key]
        RxUtils.disposeQuietly(disposable)
        val newDisposable = BTApp.getInstances().httpServer.buyInvestCard(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                subscriptionMap[key] = null
                data?.let {
                    if (it.code == 0) {
                        payData.postValue(RechargeWrapData(it, payMethod))
                    } else {
                        // Code 1010 also fires a tracking event before the message is shown.
                        if (it.code == 1010) {
                            GGSMD.trackNewCardHoldingClick()
                        }
                        errObserver?.showErrorMsg(it.message)
                    }
                } ?: errObserver?.showErrorMsg("error")
            }, {
                subscriptionMap[key] = null
                errObserver?.showErrorMsg("error")
            })
        // Stored after subscribe, so a later payCard call can cancel this one.
        subscriptionMap[key] = newDisposable
    }



}
