/*
 * Sends one event report per call through the app's HTTP service, passing the five fields as GET
 * parameters. The server's answer is published through setData on the main thread.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 活动事件上报（activity/reportevent）
 */
class ReporterEventVM : BaseVM<BaseResult>() {

    fun reportEvent(eventId: Int, happenPage: String?, pageId: String?, happenTime: String?, continuedTimes: String?) {
        val params = HashMap<String, Any?>()
        params["eventId"] = eventId
        params["happenPage"] = happenPage
        params["pageId"] = pageId
        params["happenTime"] = happenTime
        params["continuedTimes"] = continuedTimes
        val url = "activity/reportevent"
        // Disposing the pending call first stops an earlier report's subscription if it is still
        // running, so only the latest call's result reaches setData.
        subscriptionMap[url]?.dispose()
        subscriptionMap[url] = BTApp.getInstances().httpServer.reportActivityEvent(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                subscriptionMap[url] = null
                // Clearing the entry before publishing means a finished call is never disposed
                // later.
                setData(result)
            }, {
                // A failed report only clears the entry and publishes nothing, so observers get no
                // signal for it.
                subscriptionMap[url] = null
            })
    }
}
