/*
 * Error callback that prints the stack trace, then passes the throwable to onFail.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

internal class FailureForwarder(private val onFail: (Throwable) -> Unit) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        it.printStackTrace()
        onFail(it)
    }

}
