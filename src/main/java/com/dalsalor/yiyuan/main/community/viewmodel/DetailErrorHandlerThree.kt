/*
 * Coroutine exception handler whose sole action is printing the failure's stack trace.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DetailErrorHandlerThree(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Prints to standard error; the coroutine context plays no part in the output.
        exception.printStackTrace()
    }
}
