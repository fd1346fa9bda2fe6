/*
 * Coroutine exception handler that, on failure, calls finishRequest on its EditPostVM and then
 * prints the stack trace.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ResetOnErrorHandler(private val vm: EditPostVM):
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Called before printing.
        vm.finishRequest()
        exception.printStackTrace()
    }
}
