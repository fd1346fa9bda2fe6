/*
 * Base request in which a subclass only has to supply the URL. Params, headers and raw body are
 * null, the method is GET through a package-visible field, and the response handler is whatever
 * setResponse last stored.
 */
package com.dralato.release.boxlibrary.sdk.net;

import java.util.Map;

public abstract class StringRequest implements Request {


    @Override
    public Map<String, String> getParams() {
        return null;
    }

    @Override
    public abstract String getUrl();

    HttpEngine.Method method = HttpEngine.Method.GET;

    @Override
    public HttpEngine.Method getMethod() {
        return method;
    }

    @Override
    public Map<String, String> getHeader() {
        return null;
    }

    @Override
    public String getRawString() {
        return null;
    }

    /**
     * Stays null until setResponse is called.
     */
    private IHttpResponse mResponse;

    public void setResponse(IHttpResponse response) {
        mResponse = response;
    }

    @Override
    public IHttpResponse getHttpResponse() {
        return mResponse;
    }
}
