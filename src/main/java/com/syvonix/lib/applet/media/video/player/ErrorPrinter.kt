/*
 * Error handler that prints the throwable's stack trace and returns nothing.
 */
package com.syvonix.lib.applet.media.video.player

internal object ErrorPrinter : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
