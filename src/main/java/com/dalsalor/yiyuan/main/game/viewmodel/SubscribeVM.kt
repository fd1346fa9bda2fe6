/*
 * Sends a game reservation request and cancels any earlier one still running under the same key.
 * The outcome is reported twice: the returned status goes to reserveGameResult, and the result
 * callback gets true or false.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.utils.TaskUtils
import app.util3.MessageUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import app.report.CrashReporter

class SubscribeVM : BaseVM<GameRelateResult>() {

    /**
     * Created on first access; holds the status from the latest successful reservation.
     */
    val reserveGameResult by lazy {
        MutableLiveData<Int>()
    }

    fun reserveGame(gameId: Int, result: (Boolean)->Unit = {}) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["gameId"] = gameId
        // cancel a request for the same key that is still running
        subscriptionMap["game/reserve"]?.run {
            if (!isDisposed) dispose()
        }
        val subscribe = BTApp.getInstances().httpServer.reserveGame(BasePresenter.buildGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ (code, message, status) ->
                subscriptionMap["game/reserve"] = null
                // Only code 0 counts as success; other codes show the server message through
                // TaskUtils.post2 and pass false.
                if (code == 0) {
                    reserveGameResult.postValue(status)
                    result.invoke(true)
                } else {
                    TaskUtils.post2 {
                        MessageUtil.showMessage(message)
                    }
                    result.invoke(false)
                }
            },{ throwable ->
                subscriptionMap["game/reserve"] = null
                TaskUtils.post2 {
                    MessageUtil.showMessage("发生错误$throwable")
                }
                // Failures are shown to the user and sent to CrashReporter before the callback
                // gets false.
                CrashReporter.reportCaught(throwable)
                result.invoke(false)
            })
        subscriptionMap["game/reserve"] = subscribe
    }
}
