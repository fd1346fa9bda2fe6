/*
 * Failure callback that, unlike the other failure callbacks here, resumes with a fresh BaseResult
 * whose code is -1, so the caller gets a non-null result to check.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.base.BaseResult
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class NimRevokeMessageFailure(private val continuation: CancellableContinuation<BaseResult?>) :
    Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        val baseResult = BaseResult()
        baseResult.code = -1
        continuation.resumeWith(Result.success(baseResult))
    }

}
