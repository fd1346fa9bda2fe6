package com.syvonix.lib.applet.net

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import com.syvonix.lib.applet.main.FinAppContextHolder
import com.syvonix.lib.applet.util.setCookieJar
import com.syvonix.lib.applet.util.sslSocketCompat
import network.CertVerifier
import java.io.IOException
import java.util.Vector
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * Manager for performing api http requests.
 * @property okhttpClient default http client, it's responsible for sending and receiving the http request
 *
 */
public class FinHttpManager private constructor() {

    /**
     * Every manager shares the same lazily built default client, so its configuration is fixed at
     * first use.
     */
    public val okhttpClient: OkHttpClient
        get() = CLIENT_DEFAULT

    /**
     * Vector is used so that removals from different threads are synchronized.
     */
    private val requests: Vector<Call> = Vector()

    companion object {

        /**
         * timeout in seconds applied to the default http client
         */
        private const val TIME_OUT = 100L

        /**
         * singleton for perform http request
         */
        @JvmStatic
        val instance: FinHttpManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FinHttpManager()
        }

        /**
         * get a default http client for sending and receiving the http request
         */
        @JvmStatic
        private val CLIENT_DEFAULT: OkHttpClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // The same 100-second timeout is applied on three builder settings.
            OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS).apply {
                    // If the context holder is not ready or throws, debug logging is off; the
                    // result is read only once, when the client is first built.
                    val debug = try {
                        FinAppContextHolder.get()?.finAppConfig?.isDebugMode ?: false
                    } catch (e: Exception) {
                        false
                    }
                    if (debug) {
                        // BODY level logs full request and response bodies, so it is only added in
                        // debug mode.
                        addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    }
                }
                .apply { sslSocketCompat() }
                .apply {
                    // Cookie jar and certificate verifier are set only if a context exists at
                    // first build; a client built earlier lacks them permanently.
                    FinAppContextHolder.get()?.let {
                        setCookieJar(it)
                        hostnameVerifier(CertVerifier(it))
                    }
                }
                .build()
        }

    }

    /**
     * constructs a new request
     */
    public fun createRequest(): FinHttpRequest {
        return FinHttpRequest(this)
    }

    /**
     * cancel a http call and remove it from the requests vector
     */
    fun removeRequest(call: Call) {
        // Cancels before removing, so the call stops even if it was never in the vector.
        call.cancel()
        requests.remove(call)
    }

    /**
     * asynchronous call performing the request by enqueue and notify its callbacks when the request
     * fails or the response has been acquired
     */
    fun request(
        client: OkHttpClient? = null,
        okHttpRequest: Request,
        finHttpFailureCallback: FinHttpFailureCallback?,
        finHttpResponseCallback: FinHttpResponseCallback?
    ): Call {
        // A null client falls back to the shared default; the returned call can be cancelled or
        // passed to removeRequest.
        return (client ?: CLIENT_DEFAULT).newCall(okHttpRequest).apply {
            enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Callbacks run on the client's dispatcher thread, not the caller's thread.
                    finHttpFailureCallback?.onFailure(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    finHttpResponseCallback?.onResponse(FinHttpResponse(response))
                }
            })
        }
    }

}
