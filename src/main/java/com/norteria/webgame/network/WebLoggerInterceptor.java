package com.norteria.webgame.network;

import com.norteria.webgame.util.WebLogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Debug log of each request body and reply body (at most 64 KB of each); headers are not
 * logged, so the token stays out of the log.
 */
public class WebLoggerInterceptor implements Interceptor {
    private static final long MAX_BODY = 64 * 1024;
    private final String tag;

    private WebLoggerInterceptor(String tag) {
        this.tag = tag;
    }

    public static WebLoggerInterceptor yiYuan() {
        return new WebLoggerInterceptor("yiYuan");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        WebLogUtils.e(tag, "--> " + request.method() + " " + request.url() + " " + body);
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        String reply = response.peekBody(MAX_BODY).string();
        WebLogUtils.e(tag, "<-- " + response.code() + " " + request.url() + " ("
                + (System.currentTimeMillis() - start) + "ms) " + reply);
        return response;
    }
}
