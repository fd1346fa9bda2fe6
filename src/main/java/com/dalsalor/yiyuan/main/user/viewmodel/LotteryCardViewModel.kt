/*
 * Runs a lottery draw for one activity and posts the draw result to activitiesLuckyDrawLiveData,
 * sending failure text to an optional error view. The request is kept in subscriptionMap under a
 * fixed key, and a still-active earlier draw is disposed before a new one starts.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLuckyDrawBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class LotteryCardViewModel : BaseVM<MoneyCardMemberInfoBean>() {

    /**
     * 开始抽奖的返回值
     */
    val activitiesLuckyDrawLiveData: MutableLiveData<MoneyCardLuckyDrawBean> by lazy { MutableLiveData() }

    /**
     * 抽奖
     * @param activityId String 抽奖活动id
     * @param onError ErrorMsgView<String>
     */
    fun startLimitActivitiesLuckyDraw(
        activityId: String,
        onError: ErrorMsgView<String>?
    ) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["activityId"] = activityId

        val key = "investCardLimit/drawLottery"
        val disposable = subscriptionMap[key]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val subscription = BTApp.getInstances().httpServer.drawMoneyCardLottery(setPostParams(hashMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[key] = null
                if (it != null) {
                    // Only code 0 counts as success; any other code shows the server's message,
                    // and a null response shows a generic text.
                    if (it.code == 0) {
                        activitiesLuckyDrawLiveData.postValue(it.data)
                    } else {
                        onError?.showErrorMsg(it.message)
                    }
                } else {
                    onError?.showErrorMsg("error")
                }
            }, {
                onError?.showErrorMsg("error1")
            })
        subscriptionMap[key] = subscription
    }

}
