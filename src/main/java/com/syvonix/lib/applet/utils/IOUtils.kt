/*
 * Closes several streams through StreamUtils and ignores any failure on close.
 */
package com.syvonix.lib.applet.utils

import java.io.Closeable

/** Closes streams, ignoring failures. */
object IOUtils {
    @JvmStatic
    fun close(vararg closeables: Closeable?) = StreamUtils.closeQuietly(*closeables)
}
