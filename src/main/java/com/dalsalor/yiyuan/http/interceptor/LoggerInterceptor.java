package com.dalsalor.yiyuan.http.interceptor;

import com.dalsalor.yiyuan.utils.AppLogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Debug log of each app API request body and reply body (at most 64 KB of each); headers are not
 * logged, so the token stays out of the log. Added only when AppLogUtil logging is enabled.
 */
public class LoggerInterceptor implements Interceptor {
    private static final long MAX_BODY = 64 * 1024;
    private static final String TAG = "YiYuanHttp";

    private LoggerInterceptor() {
    }

    public static LoggerInterceptor create() {
        return new LoggerInterceptor();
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
        AppLogUtil.logDebug(TAG, "--> " + request.method() + " " + request.url() + " " + body);
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        String reply = response.peekBody(MAX_BODY).string();
        AppLogUtil.logDebug(TAG, "<-- " + response.code() + " " + request.url() + " ("
                + (System.currentTimeMillis() - start) + "ms) " + reply);
        return response;
    }
}
