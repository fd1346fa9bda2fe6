/*
 * Error callback for clearing the red point: hands the caught throwable to
 * CrashReporter.reportCaught and does nothing more.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import kotlin.jvm.functions.Function1
import app.report.CrashReporter

internal object MyViewModelClearRedPointErrorReporter : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        CrashReporter.reportCaught(e)
    }
}
