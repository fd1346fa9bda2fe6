/*
 * Handles uncaught coroutine exceptions by printing each stack trace without rethrowing it.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Built with CoroutineExceptionHandler.Key, so it is found as the context's exception handler.
 */
class ManagerCodesErrorHandlerTwo(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
