/*
 * Error callback that hands any throwable from clearing a red point to CrashReporter and swallows
 * it.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import kotlin.jvm.internal.Lambda
import app.report.CrashReporter

public final object ClearRedPointErrorHandler : Lambda<Unit>(1), (Throwable) -> Unit {
  public override fun invoke(e: Throwable) {
    CrashReporter.reportThrowable(e)
    return
  }
}
