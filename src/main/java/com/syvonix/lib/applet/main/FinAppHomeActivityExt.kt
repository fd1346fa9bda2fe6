@file:JvmName("FinAppHomeActivityExt")

package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.ipc.AidlServer
import com.syvonix.lib.applet.modules.log.FLog

/**
 * Calls the app's main side ([AidlServer]) for this applet screen, under the name of the call
 * (for the log). A call that throws is logged and answers null, so a failing main side never
 * breaks the screen.
 */
fun FinAppHomeActivity.invokeAidlServerApi(name: String, block: AidlServer.() -> Any?): Any? {
    return try {
        AidlServer.instance.block()
    } catch (e: Exception) {
        FLog.e("FinAppHomeActivity", "invokeAidlServerApi $name failed", e)
        null
    }
}
