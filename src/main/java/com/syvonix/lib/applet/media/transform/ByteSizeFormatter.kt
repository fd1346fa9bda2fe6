/*
 * Formats a byte count with truncating division, so 1536 gives "1 kb" and 1023 gives "1023 bytes".
 */
package com.syvonix.lib.applet.media.transform

internal object ByteSizeFormatter {
    fun format(b: Long): String {
        val kb = 1024L
        val mb = kb * 1024
        return when {
            kb > b -> "$b bytes"
            b in kb until mb -> "${b / kb} kb"
            else -> "${b / mb} mb"
        }
    }
}
