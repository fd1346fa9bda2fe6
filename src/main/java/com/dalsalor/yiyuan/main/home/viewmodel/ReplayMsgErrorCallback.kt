/*
 * Resumes the waiting Boolean continuation with false on any error, matching the failure branch of
 * the check callback.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReplayMsgErrorCallback(private val coroutine: CancellableContinuation<Boolean>) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        coroutine.resume(false)
    }
}
