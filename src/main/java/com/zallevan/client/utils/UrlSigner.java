package com.zallevan.client.utils;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.HttpHelper;

/**
 * Signs a report URL: its query is rebuilt by HttpHelper with the request signature appended.
 */
public final class UrlSigner {

    private UrlSigner() {
    }

    public static String signUrl(String url) {
        Uri uri = Uri.parse(url);
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        String base = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        return base + "?" + HttpHelper.buildSignedQuery(params, null);
    }
}
