package com.dralato.release.boxlibrary.coreBox.net.request;

import com.dralato.release.boxlibrary.coreBox.net.bean.RError;
import com.dralato.release.boxlibrary.coreBox.net.bean.RResult;

import java.util.HashMap;

public abstract class HttpRequest {
    /**
     * Each request keeps its own domain, set by its constructor.
     */
    private String HTTP_DOMAIN = "";
    public final static String HTTP_REQ_ENTITY_MERGE = "="; //参数连接符
    public final static String HTTP_REQ_ENTITY_JOIN = "&"; //参数拼接符
    private String path = "";
    public String getUrl(){
        // path is always "", so the URL is the full string given to this request's constructor.
        return getDomain() + path;
    }

    public HttpRequest(String domain) {
        HTTP_DOMAIN = domain;
    }

    private String getDomain(){
        return HTTP_DOMAIN;
    }

    long requestTime = 0;

    //post请求时
    public byte[] data = null;
    HashMap<String, String> cookieInfo = new HashMap<String, String>();

    /**
     * This adapts the raw status and body to onSucces and onFail. On failure the response text is
     * thrown away, and only the literal "responseCode" and the status are kept.
     */
    public HTTPRequestHandler mHttpResponseHandler = new HTTPRequestHandler() {
        @Override
        public void onSuccess(int statusCode, String res) {
            onSucces(new RResult(res));
        }
        @Override
        public void onFailure(int statusCode, String res) {
            onFail(new RError("responseCode",statusCode));
        }
    };

    public abstract void onFail(RError rError);
    public abstract void onSucces(RResult rResult);
}
