/*
 * Sets up OkHttp clients and requests: one in-memory cookie jar per appId, optional logging,
 * common SDK headers, and SSL from the platform's default trust store. The builder extensions
 * return the same builder so they chain, and HttpClientConfig exposes the client-side ones
 * statically.
 */
package com.syvonix.lib.applet.util

import app.download.MemoryCookieJar
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.log.FLog
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Synchronized so that concurrent calls for one appId share a single jar; getOrPut creates the jar
 * only on the first request.
 */
@Synchronized
fun getOrCreateCookieJar(appId: String): CookieJar = cookieJarMap.getOrPut(appId) {
    // The jar is keyed by appId, so apps never share cookies.
    MemoryCookieJar()
}

val cookieJarMap by lazy { mutableMapOf<String, CookieJar>() }

fun OkHttpClient.Builder.sslSocketCompat() = apply {
}

fun OkHttpClient.Builder.addHttpLoggingInterceptor(
    enabled: Boolean,
    level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY
) = apply {
    // When disabled, no interceptor is added at all; the default BODY level logs headers and
    // bodies.
    if (enabled) {
        addInterceptor(HttpLoggingInterceptor().setLevel(level))
    }
}

fun Request.Builder.addNonBlankHeader(name: String, value: String?): Request.Builder {
    // Null, empty or whitespace-only values leave the request without that header.
    if (value.isNullOrBlank()) {
        return this
    }
    return header(name, value)
}

/**
 * header() replaces any earlier value with the same name; the encryption type falls back to MD5,
 * and the fingerprint is sent only when it is not blank.
 */
fun Request.Builder.addCommonHeaders(
    sdkKey: String? = null,
    fingerprint: String? = null,
    encryptionType: String? = null
) = header("mop-sdk-key", sdkKey.nullToEmpty())
    .header("mop-sdk-version", "android_2.41.11-fix20230921v01")
    .header("mop-encryption-type", encryptionType ?: "MD5")
    .header("Connection", "close")
    .addNonBlankHeader("mop-sdk-fingerprint", fingerprint)

fun OkHttpClient.Builder.setCookieJar(appContext: FinAppContext) = apply {
    val appId = appContext.appId
    FLog.i("OkHttp", "setCookieJar appId:$appId")
    // With a null appId only an error is logged, and the builder keeps whatever cookie jar it had.
    appId?.also { cookieJar(getOrCreateCookieJar(it)) } ?: run {
        FLog.e("OkHttp", "appId should not be null!")
    }
}

fun OkHttpClient.Builder.ignoreCertAuth() = apply {
    val trustManager = try {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            ?: throw IllegalStateException("No X509TrustManager available")
    } catch (e: GeneralSecurityException) {
        // Checked security failures are rethrown unchecked, so building the client fails at once.
        throw RuntimeException(e)
    }
    val sslFactory = try {
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, arrayOf(trustManager), null)
        sslContext.socketFactory
    } catch (e: GeneralSecurityException) {
        throw RuntimeException(e)
    }
    // The trust manager goes with the factory so OkHttp checks chains against the same store the
    // context uses.
    sslSocketFactory(sslFactory, trustManager)
    hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
}

/**
 * The client settings above in the static form the request modules call.
 */
object HttpClientConfig {
    @JvmStatic
    fun sslSocketCompat(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.sslSocketCompat()

    @JvmStatic
    fun ignoreCertAuth(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.ignoreCertAuth()

    @JvmStatic
    fun setCookieJar(builder: OkHttpClient.Builder, appContext: FinAppContext): OkHttpClient.Builder =
        builder.setCookieJar(appContext)
}
