/*
 * Remembers the URL and ETag of the last downloaded core file.
 */
package com.syvonix.lib.applet.tbs2

data class TbsCoreDownloadInfoCache(
        val url: String,
        val eTag: String?
)
