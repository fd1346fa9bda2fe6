package com.cylara.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * HTTPS settings shared by the SDK's connections.
 */
public final class BSHttp {
    public static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    private BSHttp() {
    }
}
