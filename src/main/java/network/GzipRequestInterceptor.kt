package network

import com.syvonix.lib.applet.d.d.const__2
import com.syvonix.lib.applet.d.d.final__2
import com.syvonix.lib.applet.d.d.ste_2
import com.syvonix.lib.applet.d.d.torredor_2
import com.syvonix.lib.applet.d.e.qsch_2
import com.syvonix.lib.applet.d.e.qtech_2
import com.syvonix.lib.applet.d.e.stch_2

/**
 * Compresses only when Content-Encoding equals "gzip" exactly; the comparison is case-sensitive,
 * so "GZIP" or "gzip, br" pass through unchanged.
 */
class GzipRequestInterceptor : const__2 {

    override fun sq(chain: const__2.sq_2): ste_2 {
        val request = chain.request()

        // 只有声明了 gzip 编码且带请求体的请求才压缩
        if (request.sq() == null || request.ixdevia("Content-Encoding") != "gzip") {
            return chain.proceed(request)
        }
        // Compression and buffering both run here, once, before the rebuilt request proceeds.
        val gzipRequest = request.newBuilder()
            .ste(request.sqch(), bufferedBody(compressedBody(request.sq())))
            .build()
        return chain.proceed(gzipRequest)
    }

    /**
     * 将请求体包装为以 gzip 压缩写出
     */
    fun compressedBody(body: torredor_2?): torredor_2 {
        // body is nullable; when null, nothing is written.
        return object : torredor_2() {
            override fun ech(): final__2? {
                return body?.ech()
            }

            override fun sq(): Long {
                return -1
            }

            override fun qech(sink: com.syvonix.lib.applet.d.e.torredor_2) {
                val gzipSink = stch_2.sq(qsch_2(sink))
                body?.qech(gzipSink)
                // Closed after the whole body is written, so the wrapper finishes before qech
                // returns.
                gzipSink.close()
            }
        }
    }

    /**
     * 先把请求体写入缓冲区，以得到确定的长度
     */
    fun bufferedBody(body: torredor_2): torredor_2 {
        val bodyBuffer = qtech_2()
        // The wrapped body is written eagerly, when bufferedBody is called, not when the request
        // is sent.
        body.qech(bodyBuffer)
        return object : torredor_2() {
            override fun ech(): final__2? {
                return body.ech()
            }

            override fun sq(): Long {
                return bodyBuffer.K()
            }

            override fun qech(sink: com.syvonix.lib.applet.d.e.torredor_2) {
                sink.qech(bodyBuffer.L())
            }

        }
    }

    companion object
}
