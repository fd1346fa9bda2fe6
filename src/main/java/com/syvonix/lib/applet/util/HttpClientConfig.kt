package com.syvonix.lib.applet.util

import com.syvonix.lib.applet.d.d.j0.a_2
import com.syvonix.lib.applet.d.d.sq_2
import com.syvonix.lib.applet.d.d.throw__2
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.ScosConfig2
import com.syvonix.lib.applet.modules.log.FLog
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Synchronized so concurrent callers for one appId share a single cookie jar.
 */
@Synchronized
fun getOrCreateCookieJar(appId: String): n9.sq_2 = cookieJarMap.getOrPut(appId) {
    // The jar is keyed by appId and built with that app's encryption key, so apps never share
    // cookies.
    n9.ixdevia_2(appId, o9.qtech_2(), la.ixdevia_2(ScosConfig2.readEncryptionKey(appId)))
}

/**
 * Entries are never removed, so each appId's jar lives for the process.
 */
val cookieJarMap by lazy { mutableMapOf<String, n9.sq_2>() }

fun throw__2.ixdevia_2.sslSocketCompat() = apply {
}

fun throw__2.ixdevia_2.addHttpLoggingInterceptor(
    enabled: Boolean,
    level: a_2.a_3 = a_2.a_3.BODY
) = apply {
    if (enabled) {
        // The logging interceptor is added only when enabled; BODY is the default level.
        qsech(a_2().ixdevia(level))
    }
}

fun sq_2.sq_3.addNonBlankHeader(name: String, value: String?): sq_2.sq_3 {
    if (value.isNullOrBlank()) {
        return this
    }
    return sqch(name, value)
}

/**
 * A missing sdkKey is sent as an empty header, while a blank fingerprint omits its header.
 */
fun sq_2.sq_3.addCommonHeaders(
    sdkKey: String? = null,
    fingerprint: String? = null,
    encryptionType: String? = null
) = sqch("mop-sdk-key", sdkKey.nullToEmpty())
    .sqch("mop-sdk-version", "android_2.41.11-fix20230921v01")
    .sqch("mop-encryption-type", encryptionType ?: "MD5")
    .sqch("Connection", "close")
    .addNonBlankHeader("mop-sdk-fingerprint", fingerprint)

fun throw__2.ixdevia_2.setCookieJar(appContext: FinAppContext) = apply {
    val appId = appContext.appId
    FLog.i("OkHttp", "setCookieJar appId:$appId")
    // Without an appId no cookie jar is set and only an error is logged.
    appId?.also { ixdevia(getOrCreateCookieJar(it)) } ?: run {
        FLog.e("OkHttp", "appId should not be null!")
    }
}

fun throw__2.ixdevia_2.ignoreCertAuth() = apply {
    val trustManager = try {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trust anchors.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            ?: throw IllegalStateException("No X509TrustManager available")
    } catch (e: GeneralSecurityException) {
        // Checked security failures are rethrown unchecked, so building the client fails loudly.
        throw RuntimeException(e)
    }
    val sslFactory = try {
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, arrayOf(trustManager), null)
        sslContext.socketFactory
    } catch (e: GeneralSecurityException) {
        throw RuntimeException(e)
    }
    ech(sslFactory, trustManager)
    // The platform default hostname verifier is applied alongside the socket factory.
    qech(HttpsURLConnection.getDefaultHostnameVerifier())
}
