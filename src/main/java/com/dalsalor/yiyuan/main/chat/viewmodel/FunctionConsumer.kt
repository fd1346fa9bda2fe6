package com.dalsalor.yiyuan.main.chat.viewmodel

import kotlin.jvm.functions.Function1
import io.reactivex.functions.Consumer

/**
 * Adapts a Function1 to Consumer by passing each value through unchanged.
 */
class FunctionConsumer(val function : Function1<Any?, Unit>): Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
