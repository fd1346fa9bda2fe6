/*
 * Wraps a one-argument function as a LiveData Observer and forwards each changed value to it.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class CommunityDetailFunctionObserver(private val function: Function1<Any?, Unit>):
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hash come from the wrapped function, so two wrappers around the same function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override val functionDelegate = function
    override fun hashCode() = functionDelegate.hashCode()
}
