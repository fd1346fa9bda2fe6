/*
 * Wraps another request body, counts the bytes it writes and passes each running total to a
 * ProgressListener.
 */
package com.syvonix.lib.applet.utils

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** A request body that reports how much of it has been written (uploadFile progress). */
class ProgressRequestBody(
    private val delegate: RequestBody,
    private val listener: ProgressListener
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        // This forwarding sink sees every chunk the delegate writes once the buffer passes it on.
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                // done becomes true when written reaches the length; with an unknown length of -1
                // it never does.
                listener.onProgress(written, total, written == total)
            }
        }.buffer()
        delegate.writeTo(counting)
        // The flush pushes the buffered tail through the counting sink, so the last progress call
        // happens here.
        counting.flush()
    }
}
