/*
 * Adapts a no-argument function to Runnable, discarding whatever the function returns.
 */
package com.syvonix.lib.applet.concurrent

import kotlin.jvm.functions.Function0 as Invokable

class InvokeTask(@JvmField val function: Invokable<*>) : Runnable {
    override fun run() {
        function.invoke()
    }
}
