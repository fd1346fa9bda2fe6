/*
 * An OkHttp interceptor gzip-compresses a request body, but only when the caller has already set
 * Content-Encoding to gzip and a body exists. Every other request passes through unchanged. The
 * body is first wrapped in a streaming gzip RequestBody. It is then written in full into an Okio
 * Buffer, so the request that is sent carries a known Content-Length instead of the wrapper's -1.
 * The rebuilt request keeps the original method and headers.
 */
package network

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

class GzipRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // 只有声明了 gzip 编码且带请求体的请求才压缩
        if (request.body == null || request.header("Content-Encoding") != "gzip") {
            return chain.proceed(request)
        }
        val gzipRequest = request.newBuilder()
            .method(request.method, bufferedBody(compressedBody(request.body)))
            .build()
        return chain.proceed(gzipRequest)
    }

    /**
     * 将请求体包装为以 gzip 压缩写出
     */
    fun compressedBody(body: RequestBody?): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body?.contentType()
            }

            override fun contentLength(): Long {
                // -1 marks the length as unknown, because the compressed size exists only after
                // writing; bufferedBody replaces this wrapper before sending.
                return -1
            }

            override fun writeTo(sink: BufferedSink) {
                val gzipSink = GzipSink(sink).buffer()
                body?.writeTo(gzipSink)
                // Closed after the whole body is written, so the wrapper finishes before writeTo
                // returns.
                gzipSink.close()
            }
        }
    }

    /**
     * 先把请求体写入缓冲区，以得到确定的长度
     */
    fun bufferedBody(body: RequestBody): RequestBody {
        val bodyBuffer = Buffer()
        // The compressed body is written eagerly, once, while the interceptor runs. writeTo later
        // sends a snapshot, which leaves the buffer intact, so the body can be written again.
        body.writeTo(bodyBuffer)
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body.contentType()
            }

            override fun contentLength(): Long {
                return bodyBuffer.size
            }

            override fun writeTo(sink: BufferedSink) {
                sink.write(bodyBuffer.snapshot())
            }

        }
    }

    companion object
}
