/*
 * Runs the cloud try-play requests against the app's HTTP server and passes the results to
 * LiveData or callbacks. Every request follows one pattern. First it disposes any subscription
 * still stored in subscriptionMap under that request's tag. Then it runs the call on the IO
 * scheduler and delivers results on the main thread. Finally it stores the new Disposable under
 * the same tag, so a repeat call cancels the previous one. Errors remove the tag entry and go to
 * CrashReporter. startTryPlay and checkLogin also report failure to the UI through
 * TaskUtils.post2.
 */
package com.dalsalor.yiyuan.main.cloudGame

import androidx.lifecycle.MutableLiveData
import app.report.CrashReporter
import app.util3.MessageUtil
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.TaskUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CloudTryPlayViewModel : BaseViewModel(){

    /**
     * Receives the server response on success and null on failure, so observers must handle a null
     * value.
     */
    val tryPlayStartData: MutableLiveData<BaseDataModel<TryPlayStartData>> by lazy {
        MutableLiveData<BaseDataModel<TryPlayStartData>>()
    }

    /**
     * @param gameId 游戏ID
     * @param userType 用户类型
     */
    fun startTryPlay(gameId: Int, userType:Int) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["gameId"] = gameId
        paramsMap["userType"] = userType
        val tag = "suQiTryPlay/startInfo"
        // Cancelling the earlier request first means only the latest start call can post to
        // tryPlayStartData.
        subscriptionMap[tag]?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // subscribeOn still puts the network call on IO even though it follows observeOn; both
        // callbacks run on the main thread.
        var start = BTApp.getInstances().httpServer.getSuQiTryPlayStartInfo(BasePresenter.buildPostBody(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    tryPlayStartData.postValue(it)
                }, {
                    // Clears the finished subscription from the map. On success the entry stays
                    // until the next call disposes it.
                    subscriptionMap[tag] = null
                    // The error text shown includes the throwable's string form.
                    TaskUtils.post2 {
                        MessageUtil.showMessage("发生错误$it")
                        tryPlayStartData.postValue(null)
                    }
                    CrashReporter.reportCaught(it)
                }
            )
        subscriptionMap[tag] = start
    }

    /**
     * 退出排队
     */
    fun unQueueTryPlayGame() {
        val paramsMap = HashMap<String, Any>()
        val tag = "suQiTryPlay/suQiTryPlayEndLineUp"
        subscriptionMap[tag]?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // The body carries no parameters, and a successful result is ignored.
        var start = BTApp.getInstances().httpServer.endSuQiTryPlayLineUp(BasePresenter.buildPostBody(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }, {
                    subscriptionMap[tag] = null
                    CrashReporter.reportCaught(it)
                }
            )
        subscriptionMap[tag] = start
    }

    val heartBeatInterval: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * 获取心跳时长
     */
    fun requestHeartBeatInterval() {
        val paramsMap = HashMap<String, Any>()
        paramsMap["code"] = "ClentSuQiTryPlayHeartBeatTime"
        val tag = "/appapi/setting/getByCode"
        subscriptionMap[tag]?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        var start = BTApp.getInstances().httpServer.getSettingInteger(BasePresenter.buildGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Only the response's data field is forwarded to observers.
                    heartBeatInterval.postValue(it.data)
                }, {
                    subscriptionMap[tag] = null
                    CrashReporter.reportCaught(it)
                }
            )
        subscriptionMap[tag] = start
    }

    private val loginState: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    /**
     * yyToken 不为空时获取SDK登录token
     */
    fun checkLogin(gameId: Int, isLogin: (Boolean)->Unit) {
        val loginData = AppSessionHelper.loadLoginData()
        val paramsMap = HashMap<String, Any>()
        // Returns before any request when yyToken is empty, so isLogin is never called in that
        // case.
        if (loginData.yyToken.isEmpty()) return
        paramsMap["gameid"] = gameId
        paramsMap["appToken"] = loginData.token
        paramsMap["yyToken"] = loginData.yyToken

        val tag = "user/getsdklogintoken"
        subscriptionMap[tag]?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        // The query carries the common parameters from createParams, and the body carries the game
        // id and both tokens.
        var start = BTApp.getInstances().httpServer.getSdkLoginToken(BasePresenter.buildGetParams(BasePresenter.createParams()), BasePresenter.buildPostBody(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // The response content is not examined: any success counts as logged in.
                    isLogin.invoke(true)
                }, {
                    subscriptionMap[tag] = null
                    // Failure is reported as false through post2, while success calls isLogin
                    // directly on the main thread.
                    TaskUtils.post2 {
                        isLogin.invoke(false)
                    }
                    CrashReporter.reportCaught(it)
                }
            )
        subscriptionMap[tag] = start
    }

    /**
     * 停止试玩
     */
    fun stopTryPlay(gameId: Int, callBack: ()->Unit) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["gameId"] = gameId

        val tag = "suQiTryPlay/endInfo"
        subscriptionMap[tag]?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        var start = BTApp.getInstances().httpServer.getSuQiTryPlayEndInfo(BasePresenter.buildPostBody(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // callBack runs only on success. On error the caller gets no callback, only
                    // the crash report.
                    callBack.invoke()
                }, {
                    subscriptionMap[tag] = null
                    CrashReporter.reportCaught(it)
                }
            )
        subscriptionMap[tag] = start
    }

}
