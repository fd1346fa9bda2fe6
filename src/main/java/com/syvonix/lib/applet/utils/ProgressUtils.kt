/*
 * Builds a client whose network interceptor wraps each response body in one that reports the bytes
 * read to a ProgressListener. Progress is reported while the caller consumes the body.
 */
package com.syvonix.lib.applet.utils

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/** Download progress: a client whose response bodies report how much has been read. */
object ProgressUtils {

    @JvmStatic
    fun withProgressListener(client: OkHttpClient, listener: ProgressListener): OkHttpClient.Builder =
        client.newBuilder().addNetworkInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // A response without a body passes through unchanged.
            val body = response.body ?: return@addNetworkInterceptor response
            response.newBuilder().body(ProgressResponseBody(body, listener)).build()
        }

    private class ProgressResponseBody(
        private val body: ResponseBody,
        private val listener: ProgressListener
    ) : ResponseBody() {

        /**
         * Because the source is lazy, every source() call returns the same counting source, so the
         * running total is never reset.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var read = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val count = super.read(sink, byteCount)
                    // End of stream (-1) adds nothing to the total, but it is reported with done
                    // set to true.
                    read += if (count != -1L) count else 0
                    // The total passed here may be -1 when the server sends no length.
                    listener.onProgress(read, body.contentLength(), count == -1L)
                    return count
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
