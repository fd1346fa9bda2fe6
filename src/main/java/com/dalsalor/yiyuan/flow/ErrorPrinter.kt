/*
 * Provides a coroutine exception handler that prints an uncaught exception's stack trace and does
 * nothing else.
 */
package com.dalsalor.yiyuan.flow

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context finds this element as its handler only when the key passed in is
 * CoroutineExceptionHandler.Key.
 */
class ErrorPrinter(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
