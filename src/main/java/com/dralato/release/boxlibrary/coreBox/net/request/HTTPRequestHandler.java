/*
 * Receives a status code together with either the response body or a failure message.
 */
package com.dralato.release.boxlibrary.coreBox.net.request;

public abstract class HTTPRequestHandler {
    public abstract void onSuccess(int statusCode,String data);
    public abstract void onFailure(int statusCode,String responseMessage);
}
