/*
 * Wraps a Kotlin lambda as a Callable; call returns its result.
 */
package com.syvonix.lib.applet.util

import java.util.concurrent.Callable

class FunctionCallable(@JvmField val function: () -> Any?) : Callable<Any?> {

    override fun call(): Any? {
        return function.invoke()
    }

}
