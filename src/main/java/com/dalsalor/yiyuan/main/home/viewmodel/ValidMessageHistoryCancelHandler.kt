/*
 * Clears the callback set on the pending message-history future, whatever the cause, including a
 * null one.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.msg.model.IMMessage

class ValidMessageHistoryCancelHandler(private val future: InvocationFuture<List<IMMessage>>): Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        future.setCallback(null)
    }
}
