/*
 * Forwards each LiveData value to the wrapped function through an unchecked cast. A parameter type
 * mismatch therefore surfaces as a ClassCastException only when a value arrives.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a Kotlin function so it can be used as a LiveData Observer. */
class ObserverFunctionAdapter(@JvmField val function: Function1<*, *>) :
    Observer<Any?>, FunctionAdapter {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two adapters around the same function compare equal, so a fresh adapter matches an existing
     * one in equality-based lookups.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
