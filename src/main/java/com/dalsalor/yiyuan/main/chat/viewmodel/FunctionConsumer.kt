package com.dalsalor.yiyuan.main.chat.viewmodel

import kotlin.jvm.functions.Function1
import vc.ApiConsumer

/**
 * Adapts a Function1 to ApiConsumer by passing each value through unchanged.
 */
class FunctionConsumer(val function : Function1<Any?, Unit>): ApiConsumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
