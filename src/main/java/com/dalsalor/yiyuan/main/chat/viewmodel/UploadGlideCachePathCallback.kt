/*
 * This resumes a suspended coroutine with a failure list model built from the throwable's message.
 * The error is handed back as a normal returned value, not thrown.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UploadGlideCachePathCallback(
    private val result: CancellableContinuation<in BaseDataListModel<String>>
) : Function1<kotlin.Throwable, Unit> {

    override fun invoke(e: kotlin.Throwable) {
        result.resume(
            BaseDataListModel.onFail(
                e.message
            )
        )
    }

}
