package com.dalsalor.yiyuan.main.home.viewmodel

import vc.ApiConsumer

/**
 * Adapts a Kotlin function to ApiConsumer by forwarding each value unchanged.
 */
class FunctionConsumer<T>(private val function: Function1<T, Unit>): ApiConsumer<T> {

    override fun accept(t: T) {
        function.invoke(t)
    }
}
