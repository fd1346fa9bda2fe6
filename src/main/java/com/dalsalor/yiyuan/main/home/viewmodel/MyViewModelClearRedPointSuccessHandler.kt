/*
 * Success callback for the red-point clear request that notifies the listener only when the
 * returned code is 0.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.base.BaseResult
import kotlin.jvm.functions.Function1
import x0.RedPointListener

internal class MyViewModelClearRedPointSuccessHandler(
    private val listener: RedPointListener
) : Function1<BaseResult, Unit> {
    override fun invoke(bean: BaseResult) {
        // Any nonzero code is ignored, and the listener gets no failure call.
        if (bean.code == 0) listener.onSuccess()
    }
}
