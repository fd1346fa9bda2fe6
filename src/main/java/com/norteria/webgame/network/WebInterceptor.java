/*
 * OkHttp interceptor that adds token, tokenType and timestamp headers to each outgoing request. It
 * logs the URL and the headers with the token masked, then passes the rebuilt request down the
 * chain.
 */
package com.norteria.webgame.network;

import com.norteria.webgame.util.WebConstants;
import com.norteria.webgame.util.WebLogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加自己的 header 信息
 */
public class WebInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Seconds, not milliseconds; for example, 12345 ms becomes 12.
        long timestamp = System.currentTimeMillis() / 1000;
        // addHeader appends, so any token header already on the request stays alongside this one.
        builder.addHeader("token", WebConstants.INSTANCE.getAppToken());
        builder.addHeader("tokenType", "3");
        builder.addHeader("timestamp", "" + timestamp);
        WebLogUtils.e("header:==", builder.build().url());
        // token 不写入日志
        WebLogUtils.e("header:==", builder.build().headers().newBuilder().set("token", "***").build().toString());
        return chain.proceed(builder.build());
    }


}
