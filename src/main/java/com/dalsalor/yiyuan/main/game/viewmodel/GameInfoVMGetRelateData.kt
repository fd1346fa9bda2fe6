/*
 * Reports an error by showing its text in a toast and by passing it to CrashReporter as a caught
 * exception.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.utils.extension.StringExt
import app.report.CrashReporter

internal object GameInfoVMGetRelateData : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        StringExt.showToast(throwable.toString())
        CrashReporter.reportCaught(throwable)
    }
}
