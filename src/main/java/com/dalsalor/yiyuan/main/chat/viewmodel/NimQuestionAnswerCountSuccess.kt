/*
 * Success callback that resumes the suspended answer-count request with the non-null list model it
 * receives, so a null on the caller's side means the failure callback ran.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class NimQuestionAnswerCountSuccess(private val continuation: CancellableContinuation<BaseDataListModel<AnswerCountBean>?>) :
    Function1<BaseDataListModel<AnswerCountBean>, Unit> {
    override fun invoke(result: BaseDataListModel<AnswerCountBean>) {
        continuation.resumeWith(Result.success(result))
    }
}
