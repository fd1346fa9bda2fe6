package com.syvonix.lib.applet.appletinfo

/** Result of extracting an applet archive. */
interface UnzipCallback {
    fun onSuccess()

    fun onFailure(s: String?)
}
