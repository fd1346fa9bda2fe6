/*
 * Failure callback for the wiki popup request: it drops the Throwable and resumes the waiting
 * coroutine with null, so callers must treat null as failure.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.wiki.WikiData
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class GetWikiPopupFailure(private val continuation: CancellableContinuation<BaseDataModel<WikiData>?>) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        continuation.resumeWith(Result.success(null))
    }
}
