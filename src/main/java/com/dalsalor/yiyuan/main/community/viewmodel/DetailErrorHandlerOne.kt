/*
 * Handles uncaught coroutine exceptions by printing each stack trace and then returning without
 * rethrowing.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Takes CoroutineExceptionHandler.Key, the only value its parameter type allows.
 */
class DetailErrorHandlerOne(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
