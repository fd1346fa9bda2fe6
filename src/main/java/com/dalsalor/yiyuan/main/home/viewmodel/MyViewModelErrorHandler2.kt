/*
 * Handles uncaught exceptions of coroutines whose context holds it, only printing each stack
 * trace.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Passing CoroutineExceptionHandler.Key as the key lets the coroutine context look this element up
 * as its exception handler.
 */
class MyViewModelErrorHandler2(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {


    override fun handleException(context: CoroutineContext, exception: Throwable) {

        exception.printStackTrace()
    }
}
