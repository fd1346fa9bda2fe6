/*
 * Posts one event key as a JSON body to the server, ignoring the response and passing failures to
 * CrashReporter.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import app.report.CrashReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter

object CollectToGioManager {
    @SuppressLint("CheckResult")
    fun uploadWithLogin(eventKey: String) {
        val hashMap = hashMapOf<String, Any>(
            "eventKey" to eventKey
        )
        // The returned subscription is not kept, so callers cannot cancel the request.
        BTApp.getInstances().httpServer.collectGrowingIoData(BasePresenter.buildJsonBody(hashMap))
            .subscribe({}) { t: Throwable -> CrashReporter.reportException(t) }
    }
}
