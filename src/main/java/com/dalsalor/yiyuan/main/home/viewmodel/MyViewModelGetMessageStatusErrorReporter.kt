/*
 * Error callback for the message-status request: reports the throwable through
 * CrashReporter.reportCaught and does nothing else.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import kotlin.jvm.functions.Function1
import app.report.CrashReporter

internal object MyViewModelGetMessageStatusErrorReporter : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        CrashReporter.reportCaught(throwable)
    }
}
