/*
 * Error callback that turns a failed emo-reply fetch into an empty list, so the suspended caller
 * resumes normally instead of receiving the exception.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.functions.Function1

internal class MyViewModelEmoReplyErrorCallback(private val continuation: CancellableContinuation<List<EmoReplyNoticeInfo>>) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        // A continuation may be resumed only once; resuming it again throws IllegalStateException.
        continuation.resume(emptyList())
    }
}
