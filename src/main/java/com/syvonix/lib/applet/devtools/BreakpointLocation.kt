package com.syvonix.lib.applet.devtools

import json.JsonField

/** A place in a script the debugger names (a breakpoint's location). */
class BreakpointLocation {
    @JsonField
    var lineNumber: Int = 0

    @JsonField
    var columnNumber: Int = 0

    @JsonField
    var url: String? = null

    /** The script's path inside the applet (the debugger's base URL removed). */
    fun resolveUrl(): String? = url.toLocalPath()
}
