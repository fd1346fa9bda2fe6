/*
 * Holds method and event name strings in the Debugger domain. Each is built as the domain, a dot
 * and a name, for example Debugger.enable and Debugger.paused.
 */
package com.syvonix.lib.applet.devtools

internal object DebugProtocol {


    const val DOMAIN = "Debugger"
    val ENABLE = "$DOMAIN.enable"

    const val SCRIPT_PARSED = "$DOMAIN.scriptParsed"


    val SET_BREAKPOINT_BY_URL = "$DOMAIN.setBreakpointByUrl"


    const val RESUMED = "$DOMAIN.resumed"
    const val PAUSED = "$DOMAIN.paused"


    val REMOVE_BREAKPOINT = "$DOMAIN.removeBreakpoint"



    val RESUME = "$DOMAIN.resume"

    val DISCONNECTED = "$DOMAIN.disConnected"
}
