/*
 * Builds one Retrofit-backed WebHttpServer over an OkHttpClient and shares it through INSTANCE.
 * The first httpServer read runs create, which fixes the base URL and interceptors; later reads
 * return the stored proxy.
 */
package com.norteria.webgame.network

import io.reactivex.schedulers.Schedulers
import com.norteria.webgame.util.WebApiConstants
import com.norteria.webgame.util.WebLogUtils
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetHttp {
    private var webHttpServer: WebHttpServer? = null

    private fun create(): WebHttpServer {
        return Retrofit.Builder()
            .client(httpClient)
            .baseUrl(WebApiConstants.getBaseApi())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(WebHttpServer::class.java)
    }

    private val httpClient: OkHttpClient
        private get() {
            // This getter has no backing field, so every read builds a new client with 20-second
            // timeouts and interceptors applied in this order.
            val build = OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(WebInterceptor())
                .addInterceptor(WebStatusInterceptor())
            // Logging is added last, and only in debug mode.
            if (WebLogUtils.isDebugger()) {
                build.addInterceptor(WebLoggerInterceptor.yiYuan())
            }
            return build.build()
        }

    // Created on first access and reused afterwards
    val httpServer: WebHttpServer
        get() {
            if (webHttpServer == null) {
                webHttpServer = create()
            }
            return webHttpServer!!
        }

    companion object {
        /**
         * The synchronized lazy delegate constructs NetHttp once, on first INSTANCE access.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetHttp() }
    }
}
