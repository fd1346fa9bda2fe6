/*
 * Rewrites each outgoing request from a store config that callers pass as JSON in a private
 * header, which is always stripped before the request is sent.
 */
package network

import com.syvonix.lib.applet.client.FinStoreConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import com.syvonix.lib.applet.util.addDefaultStoreHeaders
import com.syvonix.lib.applet.util.addSignatureHeaders
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.LocaleUtil

class StoreConfigInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var builder = request.newBuilder()
        val json = request.header("fin-applet-store-config-json")
        val config =
            try {
                gSon.fromJson(json, FinStoreConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        builder.removeHeader("fin-applet-store-config-json")
        if (config == null) {
            builder = builder.addDefaultStoreHeaders()
        } else {
            // APM report paths go to the APM server and all others to the API server; with no
            // server only signature headers are added and the URL is kept.
            var server = if (request.url.encodedPath.contains("runtime/data-report/apm/private")) {
                config.apmServer
            } else {
                config.apiServer
            }
            if (server.isNullOrEmpty()) {
                builder = builder.addSignatureHeaders(config.sdkKey, config.fingerprint, config.cryptType)
            } else {
                val requestUrl = request.url.toString()
                // swap the base part in front of the api path for the configured server
                val url = requestUrl.replace(
                    requestUrl.substringBefore("/api/v1/mop/", requestUrl.substringBefore("/api/v2/mop/")),
                    server
                ).toHttpUrlOrNull()
                builder.addSignatureHeaders(config.sdkKey, config.fingerprint, config.cryptType)
                if (url != null) {
                    builder.url(url)
                }
            }
        }
        val newRequest = builder
            .header("lang", LocaleUtil.getLang())
            .build()
        return chain.proceed(newRequest)
    }
}
