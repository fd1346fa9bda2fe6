/*
 * Receives the raw response body text of one HTTP request.
 */
package com.dralato.release.boxlibrary.sdk.net;

/**
 * HttpEngine 回调
 */
public interface IHttpResponse {
    void response(String data);
}
