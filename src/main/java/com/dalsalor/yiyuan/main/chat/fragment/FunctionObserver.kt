/*
 * Wraps a plain function as a lifecycle Observer that hands each changed value straight to it.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function : (T) -> Unit) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*> get() = function

    override fun onChanged(param: T) {
        function(param)
    }

    /**
     * Equality and hash follow the delegate function, so two wrappers of the same function compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
