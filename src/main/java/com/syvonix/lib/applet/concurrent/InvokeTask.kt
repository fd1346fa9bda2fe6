package com.syvonix.lib.applet.concurrent

import functions.Invokable

/**
 * Adapts an Invokable to Runnable so it can be posted to executors or handlers.
 */
class InvokeTask(@JvmField val function: Invokable) : Runnable {
    override fun run() {
        function.invoke()
    }
}
