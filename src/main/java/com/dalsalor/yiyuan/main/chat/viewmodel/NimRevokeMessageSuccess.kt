/*
 * Success callback that resumes the revoke request with the BaseResult as received; failures
 * arrive instead as a result with code -1.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.base.BaseResult
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class NimRevokeMessageSuccess(private val continuation: CancellableContinuation<BaseResult?>) :
    Function1<BaseResult, Unit> {

    override fun invoke(result: BaseResult) {
        continuation.resumeWith(Result.success(result))
    }

}
