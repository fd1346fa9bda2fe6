package com.syvonix.lib.applet.utils

/** Progress of a download or upload, in bytes. */
interface ProgressListener {
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
