package com.syvonix.lib.applet.utils

/** Result of extracting an archive. */
interface ZipCallback {
    fun onSuccess()

    fun onFailure(msg: String?)
}
