/*
 * Resumes a waiting Boolean continuation with false on any error, so a failed request reads as a
 * negative answer.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MemberTitleGuideErrorCallback(private val result: CancellableContinuation<Boolean>) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        result.resume(false)
    }
}
