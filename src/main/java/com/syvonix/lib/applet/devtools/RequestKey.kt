/*
 * Builds a breakpoint key from a breakpoint location once, at construction, and exposes it as a
 * JSON field.
 */
package com.syvonix.lib.applet.devtools

import jsonannotation.JsonField
import protocol.JsonResult

// Key of the form 1:<lineNumber>:<columnNumber>:<url>.
class RequestKey(request: BreakpointLocation) : JsonResult {
    @field:JsonField
    @JvmField
    val key: String = "1:${request.lineNumber}:${request.columnNumber}:${request.resolveUrl()}"
}
