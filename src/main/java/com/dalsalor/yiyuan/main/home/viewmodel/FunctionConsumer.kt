package com.dalsalor.yiyuan.main.home.viewmodel

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to Consumer by forwarding each value unchanged.
 */
class FunctionConsumer<T>(private val function: Function1<T, Unit>): Consumer<T> {

    override fun accept(t: T) {
        function.invoke(t)
    }
}
