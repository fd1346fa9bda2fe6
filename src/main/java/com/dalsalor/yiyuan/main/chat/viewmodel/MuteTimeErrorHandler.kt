/*
 * Error callback for mute times that discards the throwable without reporting it.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import kotlin.jvm.internal.Lambda

public final object MuteTimeErrorHandler : Lambda<Unit>(1), (Throwable) -> Unit {
  public override fun invoke(t: Throwable) {
    return
  }
}
