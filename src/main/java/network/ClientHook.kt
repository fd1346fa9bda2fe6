package network

import com.syvonix.lib.applet.modules.log.FLog
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Put on the HTTP clients of an applet's transfer APIs (downloadFile): logs each request's
 * method, URL and answer code (debug log), so a failing transfer can be traced.
 */
class ClientHook : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        return try {
            chain.proceed(request).also {
                FLog.d(TAG, "${request.method} ${request.url} -> ${it.code} (${System.currentTimeMillis() - start} ms)")
            }
        } catch (e: Exception) {
            FLog.d(TAG, "${request.method} ${request.url} failed: ${e.message}")
            throw e
        }
    }

    private companion object {
        const val TAG = "ClientHook"
    }
}

/** Puts [hook] on the client being built. */
fun OkHttpClient.Builder.hook(hook: ClientHook): OkHttpClient.Builder = addInterceptor(hook)
