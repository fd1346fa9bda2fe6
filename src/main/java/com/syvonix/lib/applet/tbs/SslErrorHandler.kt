package com.syvonix.lib.applet.tbs

/** The answer to an SSL error of a page, for either web view core: go on or stop loading. */
interface SslErrorHandler {
    fun proceed()
    fun cancel()
}
