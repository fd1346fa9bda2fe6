/*
 * Coroutine exception handler that behaves the same as RequestErrorToastHandler: a fixed
 * request-failure toast plus a printed stack trace.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import app.util3.MessageUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// 默认为Toast提示异常
class ToastErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Coroutines find this handler only under CoroutineExceptionHandler.Key.
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        MessageUtil.showMessage("请求异常！")
        e.printStackTrace()
    }
}
