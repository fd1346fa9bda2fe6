/*
 * Bridges a message-list query callback into a suspended coroutine, resuming it with the returned
 * messages.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MessageListCallback(val continuation: CancellableContinuation<List<IMMessage>>) : RequestCallbackWrapper<List<IMMessage>>() {

    override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
        // Resumes on every result, whatever the code or exception, and a null list resumes as an
        // empty list.
        continuation.resume(result ?: emptyList())
    }
}
