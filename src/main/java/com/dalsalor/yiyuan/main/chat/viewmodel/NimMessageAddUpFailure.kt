/*
 * Failure callback that discards the Throwable and resumes the waiting coroutine with null, so the
 * error is never thrown into it.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.base.BaseResult
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class NimMessageAddUpFailure(private val continuation: CancellableContinuation<BaseResult?>) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        continuation.resumeWith(Result.success(null))
    }
}
