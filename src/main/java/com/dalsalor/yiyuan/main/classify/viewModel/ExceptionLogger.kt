/*
 * Coroutine exception handler that prints the stack trace of each uncaught exception;
 * DiscoverDetailViewModel installs it on its load job.
 */
package com.dalsalor.yiyuan.main.classify.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
