package com.syvonix.lib.applet.utils

import java.io.Closeable

/** Closes streams, ignoring failures. */
object CloseUtils {
    @JvmStatic
    fun closeQuietly(vararg closeables: Closeable?) = StreamUtils.closeQuietly(*closeables)
}
