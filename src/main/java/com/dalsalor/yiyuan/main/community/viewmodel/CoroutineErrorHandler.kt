/*
 * Coroutine exception handler that only prints an uncaught exception's stack trace and shows
 * nothing to the user.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// 协程异常处理器
class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Coroutines find this handler only under CoroutineExceptionHandler.Key, which callers pass
     * in.
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        e.printStackTrace()
    }
}
