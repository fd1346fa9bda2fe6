package com.syvonix.lib.applet.api

/** The outcome of a file operation run off the main thread: the data (or error text) and whether it worked. */
data class ApiResult(val data: String?, val success: Boolean)
