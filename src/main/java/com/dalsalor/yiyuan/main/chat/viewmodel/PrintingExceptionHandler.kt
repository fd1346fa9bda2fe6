/*
 * Coroutine exception handler that only prints the stack trace of each exception it receives; it
 * registers under the CoroutineExceptionHandler key passed to its constructor, so coroutines find
 * it in their context.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PrintingExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
