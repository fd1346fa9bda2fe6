package com.syvonix.lib.applet.utils

import java.io.Closeable

/** Closes streams, ignoring failures. */
object StreamUtils {

    @JvmStatic
    fun closeQuietly(vararg closeables: Closeable?) {
        closeables.forEach {
            try {
                it?.close()
            } catch (e: Exception) {
                // nothing left to do with a stream that cannot close
            }
        }
    }

    @JvmStatic
    fun closeStreams(vararg closeables: Closeable?) = closeQuietly(*closeables)
}
