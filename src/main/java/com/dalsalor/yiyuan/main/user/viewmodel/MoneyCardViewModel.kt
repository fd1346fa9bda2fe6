/*
 * Wraps the card-related calls of the shared httpServer in RxJava chains and publishes each
 * successful result into its own LiveData for the UI to observe. Every method stores its
 * Disposable in the inherited subscriptionMap under a string key, and on success it puts null back
 * under that key. Five of the six methods share one key, so starting one of them replaces the
 * stored entry of whichever of those ran before. Where a method takes an ErrorMsgView, server
 * failures and stream errors go to it rather than into LiveData.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.card.MoneyCardBean
import com.dalsalor.yiyuan.bean.card.UserCardBean
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import com.dalsalor.yiyuan.utils.RxUtils

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The BaseVM type argument matches the page of cards that getMoneyCardList hands to setData.
 */
class MoneyCardViewModel : BaseVM<List<MoneyCardBean>>() {
    /**
     * Filled by getInvestCardList with the list that transformListModel produces.
     */
    val investCardList = MutableLiveData<List<MoneyCardBean>>()

    /**
     * Set by pay; pairs the server result with the payment type that was requested.
     */
    val rechargeWrapData = MutableLiveData<RechargeWrapData>()

    /**
     * Set by getuserinfo, and only when the response code is 0.
     */
    val userCard = MutableLiveData<UserCardBean>()

    //领取奖励
    val receiveAwardResult = MutableLiveData<BaseResult>()

    /**
     * Holds the whole response of investcardorderstatus, not just its data, when its code is 0.
     */
    val investCardStatus = MutableLiveData<BaseResult>()

    /**
     * transformListModel yields the list itself, so no code check is made here, and any stream
     * error shows the fixed text error.
     */
    fun getInvestCardList(mOnError: ErrorMsgView<String>? = null) {
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = BTApp.getInstances().httpServer.getMoneyCardList()
            .compose(RxUtils.instance.transformListModel())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                subscriptionMap.put("subjectfront/newgetappsubjectrelbyid", null)
                investCardList.postValue(list)
            }, {
                mOnError?.showErrorMsg("error")
            })
    }

    /**
     * This is the paged variant: it unwraps dataPage.result from the base model and passes it to
     * setData, and it takes no error callback.
     */
    fun getMoneyCardList() {
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = BTApp.getInstances().httpServer.getMoneyCardPageList()
            .compose(RxUtils.instance.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseModel ->
                subscriptionMap.put("subjectfront/newgetappsubjectrelbyid", null)
                setData(baseModel.dataPage.result)
            }, {
            })
    }

    /**
     * There are three outcomes: code 0 posts data, any other code shows the server message, and a
     * null body shows error. A thrown error shows error1, so the two failure paths can be told
     * apart.
     */
    fun getuserinfo(mOnError: ErrorMsgView<String>? = null) {
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = BTApp.getInstances().httpServer.getUserCardInfo()
            .compose(RxUtils.instance.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap.put("subjectfront/newgetappsubjectrelbyid", null)
                it?.run {
                    if (code == 0) {
                        userCard.postValue(data)
                    } else {
                        mOnError?.showErrorMsg(message)
                    }
                } ?: run {
                    mOnError?.showErrorMsg("error")
                }

            }, {
                mOnError?.showErrorMsg("error1")
            })
    }

    /**
     * This is the only method with its own subscription key, so it does not displace the card,
     * user, award or pay requests.
     */
    fun investcardorderstatus(mOnError: ErrorMsgView<String>? = null) {
        subscriptionMap["investcard/investCardOrderStatus"] = BTApp.getInstances().httpServer.checkInvestCardStatus()
            .compose(RxUtils.instance.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap.put("investcard/investCardOrderStatus", null)
                it?.run {
                    if (code == 0) {
                        // Posts the BaseResult itself, so observers read code and message from it.
                        investCardStatus.postValue(it)
                    } else {
                        mOnError?.showErrorMsg(message)
                    }
                } ?: run {
                    mOnError?.showErrorMsg("error")
                }

            }, {
                mOnError?.showErrorMsg("error1")
            })
    }

    /**
     * Uses the same code check as getuserinfo, but the full result goes to receiveAwardResult.
     */
    fun receiveaward(mOnError: ErrorMsgView<String>? = null) {
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = BTApp.getInstances().httpServer.receiveAward()
            .compose(RxUtils.instance.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap.put("subjectfront/newgetappsubjectrelbyid", null)
                it?.run {
                    if (code == 0) {
                        receiveAwardResult.postValue(it)
                    } else {
                        mOnError?.showErrorMsg(message)
                    }
                } ?: run {
                    mOnError?.showErrorMsg("error")
                }
            }, {
                mOnError?.showErrorMsg("error1")
            })
    }

    /**
     * type goes both to cardPay and into RechargeWrapData, so the observer knows which payment
     * method the response belongs to. Unlike the other methods, a stream error here shows error,
     * not error1.
     */
    fun pay(type: Int, mOnError: ErrorMsgView<String>? = null) {
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = BTApp.getInstances().httpServer.cardPay(type)
            .compose(RxUtils.instance.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap.put("subjectfront/newgetappsubjectrelbyid", null)
                it?.run {
                    if (code == 0) {
                        // this is the response inside run, so the wrapper holds the whole result
                        // and not only its data.
                        rechargeWrapData.postValue(RechargeWrapData(this, type))
                    } else {
                        mOnError?.showErrorMsg(message)
                    }
                } ?: run {
                    mOnError?.showErrorMsg("error")
                }
            }, {
                mOnError?.showErrorMsg("error")
            })
    }
}
