/*
 * Success callback that resumes the waiting coroutine with the fetched emo-reply list; the error
 * callback resumes the same kind of continuation with an empty list instead.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.functions.Function1

internal class MyViewModelEmoReplySuccessCallback(private val continuation: CancellableContinuation<List<EmoReplyNoticeInfo>>) :
    Function1<List<EmoReplyNoticeInfo>, Unit> {
    override fun invoke(list: List<EmoReplyNoticeInfo>) {
        continuation.resume(list)
    }
}
