/*
 * Error callback that only prints the stack trace; nothing reaches the crash reporter.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import kotlin.jvm.internal.Lambda

public final object RecommendCardErrorHandler : Lambda<Unit>(1), (Throwable) -> Unit {
  public override fun invoke(e: Throwable) {
    e.printStackTrace()
    return
  }
}
