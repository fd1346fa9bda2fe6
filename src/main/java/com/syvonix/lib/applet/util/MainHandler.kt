/*
 * Holds one Handler bound to the main looper, shared by callers.
 */
package com.syvonix.lib.applet.util

import android.os.Handler
import android.os.Looper

object MainHandler {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    fun getMainHandler(): Handler {
        return mainHandler
    }
}
