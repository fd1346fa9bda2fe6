/*
 * Coroutine exception handler that shows a fixed request-failure toast and prints the stack trace
 * for any uncaught exception.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import app.util3.MessageUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// 默认为Toast提示异常
class RequestErrorToastHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        // The same text is shown for every exception; details appear only in the stack trace.
        MessageUtil.showMessage("请求异常！")
        e.printStackTrace()
    }
}
