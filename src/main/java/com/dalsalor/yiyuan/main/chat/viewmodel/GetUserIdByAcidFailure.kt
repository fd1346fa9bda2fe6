/*
 * Failure callback that ignores the Throwable, which may be null, and resumes the suspended caller
 * with null instead of throwing into it.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class GetUserIdByAcidFailure(private val continuation: CancellableContinuation<BaseDataModel<String>?>) :
    Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        continuation.resumeWith(Result.success(null))
    }
}
