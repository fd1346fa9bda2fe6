/*
 * Sends a game download error report to the server with the url, error text, game name and id,
 * channel name as "agent", and the username when a user is logged in. Only one report request runs
 * at a time because each call cancels the earlier one still pending under the same key. Each
 * report is also logged to CrashReporter, and network failures are reported there too.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.bugly.DownloadException
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.report.CrashReporter
import io.reactivex.functions.Consumer
import errorlog.ErrorReport

class ReportDErrorViewModel : BaseVM<BaseResult>() {

    fun report(errorReport: ErrorReport?) {
        // A null report returns at once, so nothing is sent or logged.
        if (errorReport == null)
            return
        val params = HashMap<String, Any?>()
        params["url"] = errorReport.url
        // Only the server copy gets DownloadException.suffix() appended; CrashReporter below
        // receives the plain errorInfo.
        params["errorInfo"] = errorReport.errorInfo + DownloadException.suffix()
        params["gameName"] = errorReport.gameName
        params["gameId"] = errorReport.gameId
        val userData = AppSessionHelper.getUserData()
        val agent = AppSessionHelper.getChannelName(BTApp.getContext())
        params["agent"] = agent
        // With no user data, the "username" key is left out of the params entirely.
        if (userData != null) params["username"] = userData.username
        val disposable = subscriptionMap["gamedownload/error/msg"]
        // Disposing the earlier request stops its callbacks, so it can't clear the map entry that
        // the new request will own.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        CrashReporter.reportMessage(errorReport.errorInfo)
        val subscription = BTApp.getInstances().httpServer.reportDownloadError(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(Consumer<BaseResult>({ _ ->
                subscriptionMap["gamedownload/error/msg"] = null
            }), Consumer<Throwable> {
                CrashReporter.reportCaught(it)
            })
        // The disposable is kept so the next call can cancel this request; success resets the
        // entry to null.
        subscriptionMap["gamedownload/error/msg"] = subscription
    }


}
