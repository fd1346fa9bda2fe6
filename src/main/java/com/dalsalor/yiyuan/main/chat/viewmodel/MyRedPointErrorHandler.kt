/*
 * Error callback that forwards any throwable from the red point request to CrashReporter and
 * swallows it.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import kotlin.jvm.internal.Lambda
import app.report.CrashReporter

public final object MyRedPointErrorHandler : Lambda<Unit>(1), (Throwable) -> Unit {
  public override fun invoke(e: Throwable) {
    CrashReporter.reportThrowable(e)
    return
  }
}
