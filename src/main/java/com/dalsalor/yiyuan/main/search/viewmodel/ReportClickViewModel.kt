/*
 * Sends a search click event carrying the game id and session id on the IO scheduler, and keeps
 * the pending request under one key in subscriptionMap so that each new report disposes the
 * previous one before it sends.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import app.report.CrashReporter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap

/**
 * 点击上报接口
 */
class ReportClickViewModel : BaseVM<BaseResult>() {

    /**
     * @param gameId 游戏id
     * @param sessionId  会话id
     */
    fun report(gameId: Int, sessionId: String) {
        val map: MutableMap<String, Any> = HashMap<String, Any>()

        // cancel a report still in flight before sending a new one
        subscriptionMap["search/reportclickevent"]?.let {
            if (!it.isDisposed)
                it.dispose()
        }

        map["gameId"] = gameId
        map["sessionId"] = sessionId

        val observable = BTApp.getInstances().httpServer
                .reportSearchClickEvent(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        // Success clears the key, so the next call finds nothing to cancel; failures go only to
        // CrashReporter, and the stale entry stays until the next call replaces it.
        val disposable = observable.subscribe({ _ ->
            subscriptionMap["search/reportclickevent"] = null
        }, { throwable ->
            CrashReporter.reportCaught(throwable)
        })

        // This is stored after subscribing so that a later report() call can cancel this request
        // while it is still running.
        subscriptionMap["search/reportclickevent"] = disposable
    }
}
