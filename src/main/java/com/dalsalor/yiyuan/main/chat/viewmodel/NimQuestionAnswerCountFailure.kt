/*
 * Failure callback for the answer-count list request: it accepts a Throwable that may be null,
 * ignores it, and resumes the coroutine with a null list model.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class NimQuestionAnswerCountFailure(private val continuation: CancellableContinuation<BaseDataListModel<AnswerCountBean>?>) :
    Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        continuation.resumeWith(Result.success(null))
    }
}
