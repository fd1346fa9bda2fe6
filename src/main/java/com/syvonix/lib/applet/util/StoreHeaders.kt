package com.syvonix.lib.applet.util

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppEnv
import okhttp3.OkHttpClient
import okhttp3.Request

/*
 * The headers and client settings of requests to the applet store.
 */

/** The SDK key, fingerprint and digest type of a store (addCommonHeaders). */
fun Request.Builder.addSignatureHeaders(
    sdkKey: String?,
    fingerprint: String?,
    encryptionType: String?
): Request.Builder = addCommonHeaders(sdkKey, fingerprint, encryptionType)

fun Request.Builder.withSdkHeaders(
    sdkKey: String?,
    fingerprint: String?,
    encryptionType: String?
): Request.Builder = addSignatureHeaders(sdkKey, fingerprint, encryptionType)

/** The headers of the first configured store, for requests that name none. */
fun Request.Builder.addDefaultStoreHeaders(): Request.Builder {
    val config = if (FinAppEnv.isInitialized()) FinAppEnv.getFinAppConfig() else FinAppClient.finAppConfig
    val store = config?.finStoreConfigs?.firstOrNull()
    return addSignatureHeaders(store?.sdkKey, store?.fingerprint, store?.cryptType)
}

/** Logs the store traffic in debug mode. */
fun OkHttpClient.Builder.applyDebugMode(debug: Boolean): OkHttpClient.Builder = addHttpLoggingInterceptor(debug)

/** The address with the scheme added when it has none. */
fun String?.withDefaultScheme(scheme: String): String {
    val address = this.orEmpty()
    return if (address.startsWith("http://") || address.startsWith("https://")) address else scheme + address
}
