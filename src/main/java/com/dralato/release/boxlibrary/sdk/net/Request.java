/*
 * Describes one HTTP call: URL, method, params, headers, raw body and response handler.
 */
package com.dralato.release.boxlibrary.sdk.net;

import java.util.Map;

public interface Request {
    Map<String, String> getParams();

    String getUrl();

    HttpEngine.Method getMethod();

    Map<String, String> getHeader();

    String getRawString();

    IHttpResponse getHttpResponse();
}
