/*
 * Error callback that hands any thrown error to the crash reporter as a caught exception.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import app.report.CrashReporter

object MyViewModelGetMyRedPointErrorReporter : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        CrashReporter.reportCaught(it)
    }
}
